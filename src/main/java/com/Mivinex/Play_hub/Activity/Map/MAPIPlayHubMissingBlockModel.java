/*
 * Holds the settings and content of one puzzle activity as plain mutable objects: the outer class
 * carries page and counter values plus display settings, label texts, puzzle settings and a list
 * of entries, and nested static classes model each of these parts. Every value sits in a public
 * field that also has a getter and setter over the same storage, so code may use either way and
 * sees the same value. No method checks, copies or computes anything. Object references and lists
 * are stored and returned as given, and unset objects and lists stay null while unset numbers are
 * 0 and flags false.
 */
package com.Mivinex.Play_hub.Activity.Map;

import java.util.ArrayList;

/**
 * Root object whose methods only read or write fields, so it puts no order on calls and any part
 * may be filled in at any time, in any sequence.
 */
public class MAPIPlayHubMissingBlockModel {
    /**
     * Starts at 0 when never set; nothing here keeps it in a range, so zero or negative values are
     * stored exactly as given.
     */
    public int page;
    public PuzzelData puzzeldata;
    /**
     * Plain int that defaults to 0; nothing in this class changes it except setIncorrect, so any
     * update must come from a caller.
     */
    public int incorrect;

    /**
     * Stays null until assigned, like every object field in this class, so readers must check
     * before calling methods on it.
     */
    public DesignParamiter designParamiter;
    public Language language;
    /**
     * The String fields from here down are free text with no fixed set of values checked in this
     * class, and each reads as null until assigned.
     */
    public String activityType;
    public String title;
    public String services;
    public String serviceTemplate;
    public String type;
    public String quizview;
    public String instructions;
    /**
     * The explicit null start means getData returns null, not an empty list, until setData runs,
     * so a caller looping over it needs a null check first.
     */
    public ArrayList<Data> data = null;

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

    public PuzzelData getPuzzeldata() {
        return puzzeldata;
    }

    /**
     * Replaces the whole nested object reference; nothing from the previous PuzzelData is merged
     * or carried over.
     */
    public void setPuzzeldata(PuzzelData puzzeldata) {
        this.puzzeldata = puzzeldata;
    }


    /**
     * Returns the live list itself, so adding or removing items through the result changes this
     * object's contents directly.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference without copying, so later edits to that list show up
     * here, and passing null puts the field back into its unset state.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Returns whatever was last stored, or 0 if setPage was never called.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    /**
     * Display settings made of three flags that default to false and six Strings that default to
     * null; static nesting lets code create one without an outer instance, as in new
     * MAPIPlayHubMissingBlockModel.DesignParamiter().
     */
    public static class DesignParamiter {
        public boolean header;
        public boolean logo;
        public boolean fullscreen;

        /**
         * Each String here is stored exactly as set; nothing in this class parses or validates it,
         * so a bad value only shows up wherever it is later read.
         */
        public String theem;
        public String title;
        public String header_background_color;
        public String header_sado_color;
        public String holder_color;
        public String holder_bg;

        /**
         * Boolean accessors use the is prefix while the String ones use get, and getters for names
         * with underscores keep the underscore, as in getHeader_background_color.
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

        /**
         * This title is a separate field from the outer class's title, so setting one never
         * changes the other.
         */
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

        public String getTheem() {
            return theem;
        }

        public void setTheem(String theem) {
            this.theem = theem;
        }
    }

    /**
     * Holds 34 String fields, each with a matching getter and setter and each null until set;
     * there are no fallback texts, so any unset entry simply reads as null.
     */
    public static class Language {

        public String language;
        public String font;
        public String instruction;
        public String start;
        /**
         * Its accessors are get_continue and set_continue, keeping the leading underscore of the
         * field.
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
        /**
         * These report entries are held as text, not numbers, so whatever is shown for them is the
         * String that was set; nothing here counts, formats or computes them.
         */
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
        public String restart;
        public String notAttemped;
        public String more;
        public String trueText;
        public String falseText;
        public String submited;
        public String  scoreCard;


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

        public String getRestart() {
            return restart;
        }

        public void setRestart(String restart) {
            this.restart = restart;
        }

        public String getNotAttemped() {
            return notAttemped;
        }

        public void setNotAttemped(String notAttemped) {
            this.notAttemped = notAttemped;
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
     * Three values with no checks: row and col default to 0 and accept zero or negative numbers,
     * while quizimage is a String left null until set.
     */
    public static class PuzzelData {

        public int row;
        public int col;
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
     * One element of the outer data list, grouping question, options and right answers; each part
     * is null until its setter runs, so an entry built with only setQuestiondata still returns
     * null from getOptiondata and getRightanswerdata.
     */
    public  static  class Data {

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
         * Mixes int and String fields: questionid, questionmarks, numQuestions and ques_difficulty
         * default to 0, while the rest, including questionallowtime and ques_year, stay null until
         * set and are never parsed into numbers here.
         */
        public static class QuestionData {

            public int questionid;
            public String questiontype;
            public String optionBehaviour;
            public int questionmarks;
            public String questionallowtime;
            public String type;
            public String ques_option;
            /**
             * Kept apart from RightAnswerData; nothing in this file ties correctOpt to the right
             * answer list or keeps the two consistent.
             */
            public String correctOpt;
            public String question;
            public int numQuestions;
            public int ques_difficulty;
            public String questionHead;
            public String explanatation;
            public String ques_year;
            public String startText;
            public String endText;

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

            public String getQuestionallowtime() {
                return questionallowtime;
            }

            public void setQuestionallowtime(String questionallowtime) {
                this.questionallowtime = questionallowtime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getQues_option() {
                return ques_option;
            }

            public void setQues_option(String ques_option) {
                this.ques_option = ques_option;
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
             * The declared return type is Object while the field and setter use String, so a
             * caller needing String methods casts the result, for example (String)
             * q.getQues_year(); when the field is null the result is null and that cast still
             * succeeds.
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

            public int getQues_difficulty() {
                return ques_difficulty;
            }

            public void setQues_difficulty(int ques_difficulty) {
                this.ques_difficulty = ques_difficulty;
            }
        }

        /**
         * Wraps a single list of options; options starts null, so getOptions returns null until
         * setOptions runs, and the list passed in is kept by reference.
         */
        public static class OptionData {

            public ArrayList<Option> options = null;
            public ArrayList<Option> getOptions() {
                return options;
            }

            public void setOptions(ArrayList<Option> options) {
                this.options = options;
            }


            /**
             * All three fields are Strings, optionid included, while RightAnswer.answerid is an
             * int, so any comparison between the two needs a conversion on one side, such as
             * String.valueOf(answerid).
             */
            public static class Option{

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
         * Pairs a list of right answers with a flag that starts false; within this class only
         * setAnswered writes the flag, though the public field can also be assigned directly.
         */
        public static class RightAnswerData {


            /**
             * Field and getter both carry the name isAnswered, which Java allows because fields
             * and methods are looked up separately; the setter's parameter is named answered, so
             * its assignment needs no this prefix.
             */
            public boolean isAnswered=false;
            /**
             * Null until setRightanswer runs, like options in OptionData, so null and an empty
             * list are two distinct states that callers must handle separately.
             */
            public ArrayList<RightAnswer> rightanswer = null;

            public boolean isAnswered() {
                return isAnswered;
            }

            public void setAnswered(boolean answered) {
                isAnswered = answered;
            }

            public ArrayList<RightAnswer> getRightanswer() {
                return rightanswer;
            }

            /**
             * Stores the list reference as given and replaces any previous list whole, while
             * setAnswered leaves the list untouched, so the flag and the list change
             * independently.
             */
            public void setRightanswer(ArrayList<RightAnswer> rightanswer) {
                this.rightanswer = rightanswer;
            }

            /**
             * answerid is the only int here and defaults to 0, so an unset id cannot be told apart
             * from a real id of 0; ans_option, type and answer are Strings left null until set.
             */
            public static class RightAnswer {

                public int answerid;
                public String ans_option;
                public String type;
                public String answer;

                public int getAnswerid() {
                    return answerid;
                }

                public void setAnswerid(int answerid) {
                    this.answerid = answerid;
                }

                public String getAns_option() {
                    return ans_option;
                }

                public void setAns_option(String ans_option) {
                    this.ans_option = ans_option;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
}
