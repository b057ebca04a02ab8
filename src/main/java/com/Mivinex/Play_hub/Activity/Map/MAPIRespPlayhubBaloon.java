/*
 * Holds a nested tree of plain values that describes one activity. The tree has top-level text and
 * paging fields, a DesignParamiter block of layout flags and colour strings, a Language block of
 * label strings, PuzzelData grid settings, and a list of Data entries. Each Data entry bundles a
 * QuestionData with its OptionData and RightAnswerData. No member runs any logic: every method
 * either returns a field or assigns it, and every field is also public, so code gets the same
 * result reading and writing directly or through the accessors. No constructor sets anything, so
 * an object starts with null references, false flags and zero counts until a caller fills it in.
 */
package com.Mivinex.Play_hub.Activity.Map;

import java.util.ArrayList;

/**
 * This is the root of the tree. Because every field is public, the setters below add no checks,
 * and assigning a field directly leaves the object in the same state as calling its setter.
 */
public class MAPIRespPlayhubBaloon {

    /**
     * This is null until assigned, so code that reads design settings through the root must handle
     * a root that was never filled in.
     */
    public DesignParamiter designParamiter;
    public Language language;
    /**
     * These String fields have no defaults or checks. Each stays null until set, and an empty
     * string is stored exactly as given.
     */
    public String activityType;
    public String title;
    public String services;
    public String serviceTemplate;
    public String type;
    public String quizview;
    public String instructions;
    public PuzzelData puzzeldata;
    /**
     * This is explicitly null rather than an empty list, so getData() on a fresh root returns
     * null. Iterating it without a null check throws NullPointerException, and a root whose list
     * was never set cannot be told apart from one set to null.
     */
    public ArrayList<Data> data = null;
    /**
     * page and incorrect are plain ints that default to 0. Nothing here bounds them, so negative
     * or very large values are kept as given.
     */
    public int page;
    public int incorrect;

    /**
     * Layout settings block. The three boolean flags default to false, so a DesignParamiter that
     * was created but never filled has header, logo and fullscreen all off.
     */
    public static class DesignParamiter{

        public boolean header;
        /**
         * Colours are held as Strings and are never parsed or checked here, so a malformed value
         * is stored as it is.
         */
        public String header_background_color;
        public String header_sado_color;
        public String holder_color;
        public boolean logo;
        public String title;
        public boolean fullscreen;
        public String holder_bg;
        public String  theem;

        /**
         * The boolean getters use the is prefix, so JavaBeans-style accessor lookup sees
         * properties named header, logo and fullscreen.
         */
        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public String getHeader_background_color() {
            return header_background_color;
        }

        public void setHeader_background_color(String header_background_color) {
            this.header_background_color = header_background_color;
        }

        public String getHeader_sado_color() {
            return header_sado_color;
        }

        public void setHeader_sado_color(String header_sado_color) {
            this.header_sado_color = header_sado_color;
        }

        public String getHolder_color() {
            return holder_color;
        }

        public void setHolder_color(String holder_color) {
            this.holder_color = holder_color;
        }

        public boolean isLogo() {
            return logo;
        }

        public void setLogo(boolean logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        public String getHolder_bg() {
            return holder_bg;
        }

        public void setHolder_bg(String holder_bg) {
            this.holder_bg = holder_bg;
        }

        /**
         * theem is a plain String with no set of allowed values enforced. Any text, including
         * null, is accepted and returned unchanged.
         */
        public String getTheem() {
            return theem;
        }

        public void setTheem(String theem) {
            this.theem = theem;
        }
    }

    /**
     * Label block holding one String per label. Every field in it is a String, so an unset label
     * reads as null rather than as an empty string.
     */
    public static class Language {

        public String language;
        public String font;
        public String instruction;
        public String start;
        /**
         * continue is a reserved Java keyword and cannot be a field name, so this field has a
         * leading underscore. Its accessors keep the same underscore in get_continue and
         * set_continue.
         */
        public String _continue;
        public String divided;
        public String next;
        public String previous;
        public String submit;
        public String rightpopup;
        public String wrongpopup;
        public String rightoption;
        public String explaination;
        public String playAgain;
        public String shortreport;
        public String totalQuestions;
        public String totalAttempted;
        public String totalSkippedAnswers;
        public String totalRightAnswers;
        public String percentage;
        public String rightAnserinfirstAttamped;
        public String rightAnserinsecAttamped;
        public String totalwrong;
        public String detailreport;
        public String question;
        public String yourAnswer;
        public String correctAnswer;

        /**
         * These accessors use restart, which is declared just below them. Java resolves instance
         * fields across the whole class body, so where the field is declared has no effect on
         * these methods.
         */
        public String getRestart() {
            return restart;
        }

        public void setRestart(String restart) {
            this.restart = restart;
        }

        public  String restart;

        /**
         * notAttemped follows the same arrangement, with its accessors first and the field after.
         * It also starts as null.
         */
        public String getNotAttemped() {
            return notAttemped;
        }

        public void setNotAttemped(String notAttemped) {
            this.notAttemped = notAttemped;
        }

        public String notAttemped;
        public String more;
        /**
         * true and false are reserved literals in Java and cannot be identifiers, so these labels
         * carry a Text suffix instead.
         */
        public String trueText;
        public String falseText;
        public String submited;
        public String scoreCard;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String get_continue() {
            return _continue;
        }

        public void set_continue(String _continue) {
            this._continue = _continue;
        }

        public String getDivided() {
            return divided;
        }

        public void setDivided(String divided) {
            this.divided = divided;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getPrevious() {
            return previous;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public String getSubmit() {
            return submit;
        }

        public void setSubmit(String submit) {
            this.submit = submit;
        }

        public String getRightpopup() {
            return rightpopup;
        }

        public void setRightpopup(String rightpopup) {
            this.rightpopup = rightpopup;
        }

        public String getWrongpopup() {
            return wrongpopup;
        }

        public void setWrongpopup(String wrongpopup) {
            this.wrongpopup = wrongpopup;
        }

        public String getRightoption() {
            return rightoption;
        }

        public void setRightoption(String rightoption) {
            this.rightoption = rightoption;
        }

        public String getExplaination() {
            return explaination;
        }

        public void setExplaination(String explaination) {
            this.explaination = explaination;
        }

        public String getPlayAgain() {
            return playAgain;
        }

        public void setPlayAgain(String playAgain) {
            this.playAgain = playAgain;
        }

        public String getShortreport() {
            return shortreport;
        }

        public void setShortreport(String shortreport) {
            this.shortreport = shortreport;
        }

        public String getTotalQuestions() {
            return totalQuestions;
        }

        public void setTotalQuestions(String totalQuestions) {
            this.totalQuestions = totalQuestions;
        }

        public String getTotalAttempted() {
            return totalAttempted;
        }

        public void setTotalAttempted(String totalAttempted) {
            this.totalAttempted = totalAttempted;
        }

        public String getTotalSkippedAnswers() {
            return totalSkippedAnswers;
        }

        public void setTotalSkippedAnswers(String totalSkippedAnswers) {
            this.totalSkippedAnswers = totalSkippedAnswers;
        }

        public String getTotalRightAnswers() {
            return totalRightAnswers;
        }

        public void setTotalRightAnswers(String totalRightAnswers) {
            this.totalRightAnswers = totalRightAnswers;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getRightAnserinfirstAttamped() {
            return rightAnserinfirstAttamped;
        }

        public void setRightAnserinfirstAttamped(String rightAnserinfirstAttamped) {
            this.rightAnserinfirstAttamped = rightAnserinfirstAttamped;
        }

        public String getRightAnserinsecAttamped() {
            return rightAnserinsecAttamped;
        }

        public void setRightAnserinsecAttamped(String rightAnserinsecAttamped) {
            this.rightAnserinsecAttamped = rightAnserinsecAttamped;
        }

        public String getTotalwrong() {
            return totalwrong;
        }

        public void setTotalwrong(String totalwrong) {
            this.totalwrong = totalwrong;
        }

        public String getDetailreport() {
            return detailreport;
        }

        public void setDetailreport(String detailreport) {
            this.detailreport = detailreport;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getYourAnswer() {
            return yourAnswer;
        }

        public void setYourAnswer(String yourAnswer) {
            this.yourAnswer = yourAnswer;
        }

        public String getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(String correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getTrueText() {
            return trueText;
        }

        public void setTrueText(String trueText) {
            this.trueText = trueText;
        }

        public String getFalseText() {
            return falseText;
        }

        public void setFalseText(String falseText) {
            this.falseText = falseText;
        }

        public String getSubmited() {
            return submited;
        }

        public void setSubmited(String submited) {
            this.submited = submited;
        }

        public String getScoreCard() {
            return scoreCard;
        }

        public void setScoreCard(String scoreCard) {
            this.scoreCard = scoreCard;
        }
    }

    /**
     * Grid settings block. row and col default to 0 and are never checked, so an unset block reads
     * as a 0 by 0 grid. Nothing here rejects a zero or negative count, while a 3 by 4 grid is
     * simply stored as row 3 and col 4.
     */
    public  static class PuzzelData{

        public int row;
        public int col;
        /**
         * quizimage is held as a String, and no format or emptiness check is applied.
         */
        public String quizimage;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getCol() {
            return col;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public String getQuizimage() {
            return quizimage;
        }

        public void setQuizimage(String quizimage) {
            this.quizimage = quizimage;
        }
    }
    /**
     * One entry of the root's data list. Its three parts are independent references and any of
     * them can be null, so a Data with questiondata set but optiondata null is a valid state for
     * this class.
     */
    public static class Data{

        public QuestionData questiondata;
        public OptionData optiondata;
        public RightAnswerData rightanswerdata;

        public QuestionData getQuestiondata() {
            return questiondata;
        }

        public void setQuestiondata(QuestionData questiondata) {
            this.questiondata = questiondata;
        }

        public OptionData getOptiondata() {
            return optiondata;
        }

        public void setOptiondata(OptionData optiondata) {
            this.optiondata = optiondata;
        }

        public RightAnswerData getRightanswerdata() {
            return rightanswerdata;
        }

        public void setRightanswerdata(RightAnswerData rightanswerdata) {
            this.rightanswerdata = rightanswerdata;
        }

        /**
         * Values for a single question. The int fields default to 0, so an entry whose
         * questionmarks or questionallowtime was never set reads as 0, and here that cannot be
         * told apart from an explicit 0.
         */
        public static class QuestionData{

            public int questionid;
            public String questiontype;
            public String optionBehaviour;
            public int ques_difficulty;
            public int questionmarks;
            public int questionallowtime;
            public int numQuestions;
            public String questionHead;
            public String question;
            public String explanatation;
            public String ques_year;
            public String startText;
            public String endText;
            /**
             * correctOpt is a String kept separately from RightAnswerData. Nothing in this class
             * keeps the two in step, so they can hold different values.
             */
            public String correctOpt;

            public int getQuestionid() {
                return questionid;
            }

            public void setQuestionid(int questionid) {
                this.questionid = questionid;
            }

            public String getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(String questiontype) {
                this.questiontype = questiontype;
            }

            public String getOptionBehaviour() {
                return optionBehaviour;
            }

            public void setOptionBehaviour(String optionBehaviour) {
                this.optionBehaviour = optionBehaviour;
            }

            public int getQuestionmarks() {
                return questionmarks;
            }

            public void setQuestionmarks(int questionmarks) {
                this.questionmarks = questionmarks;
            }

            public int getQuestionallowtime() {
                return questionallowtime;
            }

            public void setQuestionallowtime(int questionallowtime) {
                this.questionallowtime = questionallowtime;
            }

            public int getNumQuestions() {
                return numQuestions;
            }

            public void setNumQuestions(int numQuestions) {
                this.numQuestions = numQuestions;
            }

            public String getQuestionHead() {
                return questionHead;
            }

            public void setQuestionHead(String questionHead) {
                this.questionHead = questionHead;
            }

            public String getExplanatation() {
                return explanatation;
            }

            public void setExplanatation(String explanatation) {
                this.explanatation = explanatation;
            }

            /**
             * The return type is Object even though the field is a String, so callers must cast or
             * call toString() to use it as text. The field is typed String, so what comes back is
             * always a String or null.
             */
            public Object getQues_year() {
                return ques_year;
            }

            public void setQues_year(String ques_year) {
                this.ques_year = ques_year;
            }

            public String getStartText() {
                return startText;
            }

            public void setStartText(String startText) {
                this.startText = startText;
            }

            public String getEndText() {
                return endText;
            }

            public void setEndText(String endText) {
                this.endText = endText;
            }

            public String getCorrectOpt() {
                return correctOpt;
            }

            public void setCorrectOpt(String correctOpt) {
                this.correctOpt = correctOpt;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            /**
             * The ques_difficulty accessors sit at the end of the class. Like every int here, the
             * value reads as 0 when unset.
             */
            public int getQues_difficulty() {
                return ques_difficulty;
            }

            public void setQues_difficulty(int ques_difficulty) {
                this.ques_difficulty = ques_difficulty;
            }
        }

        /**
         * Wraps the option list. options starts as null, not as an empty list, so getOptions() on
         * a fresh OptionData returns null.
         */
        public static class OptionData {

            public ArrayList<Option> options = null;

            /**
             * Returns the stored list itself rather than a copy, so adding or removing items
             * through the result changes this OptionData.
             */
            public ArrayList<Option> getOptions() {
                return options;
            }

            public void setOptions(ArrayList<Option> options) {
                this.options = options;
            }

            /**
             * All three fields are Strings, optionid included, so ids compare as text. For
             * example, "01" and "1" are different values, and a plain String sort puts "10" before
             * "9".
             */
            public static class Option {

                public String optionid;
                public String optiontext;
                public String anstype;

                public String getOptionid() {
                    return optionid;
                }

                public void setOptionid(String optionid) {
                    this.optionid = optionid;
                }

                public String getOptiontext() {
                    return optiontext;
                }

                public void setOptiontext(String optiontext) {
                    this.optiontext = optiontext;
                }

                public String getAnstype() {
                    return anstype;
                }

                public void setAnstype(String anstype) {
                    this.anstype = anstype;
                }

            }

        }

        /**
         * Same shape as OptionData: a single list field that starts as null, is returned by
         * reference, and is replaced wholesale by the setter.
         */
        public static class RightAnswerData {

            public ArrayList<RightAnswer> rightanswer = null;

            public ArrayList<RightAnswer> getRightanswer() {
                return rightanswer;
            }

            public void setRightanswer(ArrayList<RightAnswer> rightanswer) {
                this.rightanswer = rightanswer;
            }

            /**
             * answerid is a String like Option.optionid, while QuestionData.questionid is an int.
             * Neither answerid nor answer is checked, so a RightAnswer with a null id is accepted.
             */
            public static class RightAnswer {

                public String answerid;
                public String answer;

                public String getAnswerid() {
                    return answerid;
                }

                public void setAnswerid(String answerid) {
                    this.answerid = answerid;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

            }
        }
    }

    /**
     * Root accessors follow. Each one returns or replaces the field reference with no copy and no
     * null check, so setDesignParamiter(null) clears the block.
     */
    public DesignParamiter getDesignParamiter() {
        return designParamiter;
    }

    public void setDesignParamiter(DesignParamiter designParamiter) {
        this.designParamiter = designParamiter;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getServiceTemplate() {
        return serviceTemplate;
    }

    public void setServiceTemplate(String serviceTemplate) {
        this.serviceTemplate = serviceTemplate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuizview() {
        return quizview;
    }

    public void setQuizview(String quizview) {
        this.quizview = quizview;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Returns null when no grid block has been set, since PuzzelData is never created here.
     */
    public PuzzelData getPuzzeldata() {
        return puzzeldata;
    }

    public void setPuzzeldata(PuzzelData puzzeldata) {
        this.puzzeldata = puzzeldata;
    }

    /**
     * Returns the same list the root holds. setData stores the given list directly, so a caller
     * that keeps its own reference and edits it later changes this root as well.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIncorrect() {
        return incorrect;
    }

    /**
     * Stores the argument unchanged. There is no counting logic here, so any increment has to be
     * computed before this is called.
     */
    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

}
