/*
 * Holds one parsed play-hub activity as plain Gson-bound objects: a top-level item with text
 * fields, a puzzle grid block, a list of question entries, a DesignParamiter block and a Language
 * block of label strings. Gson fills the public fields directly by reflection, so the setters are
 * not needed for parsing and only let other code overwrite values later. Every nested type is a
 * static class, so each can be built without an enclosing MAPIPlayHubItem. @SerializedName maps
 * JSON keys that cannot be Java identifiers, namely the hyphenated design keys and continue. No
 * method here validates, copies or computes anything; each accessor reads or writes one field.
 */
package com.Mivinex.Play_hub.Activity.Map;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Root of one activity record. Fields and accessors are interleaved, so fields such as
 * designParamiter, type and data are declared after accessors that use them; Java allows this
 * forward reference from method bodies, so moving declarations has no effect on behaviour.
 */
public class MAPIPlayHubItem {

    /**
     * Plain strings taken straight from the input; nothing in this class checks, trims or
     * normalises them, and each stays null when its key is absent.
     */
    public String quizview;
    public String instructions;
    public PuzzelData Puzzeldata;
    public String activityType;
    public String title;
    /**
     * Also capitalised, so the default-named key is ServiceTemplate, while the setter parameter is
     * lower-case serviceTemplate; only the field name matters to Gson.
     */
    public String ServiceTemplate;
    /**
     * Nested label bundle; it stays null when the input has no language key, so callers of
     * getLanguage() must handle null.
     */
    public Language language;

    public DesignParamiter getDesignParamiter() {
        return designParamiter;
    }

    public void setDesignParamiter(DesignParamiter designParamiter) {
        this.designParamiter = designParamiter;
    }

    /**
     * Design block whose inner keys use hyphens, see DesignParamiter; stays null when absent from
     * the input.
     */
    public DesignParamiter designParamiter;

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

    public String getServiceTemplate() {
        return ServiceTemplate;
    }

    public void setServiceTemplate(String serviceTemplate) {
        this.ServiceTemplate = serviceTemplate;
    }

    /**
     * Declared separately from activityType; both are plain strings, and nothing here ties or
     * compares them.
     */
    public String type;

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
        return Puzzeldata;
    }

    public void setPuzzeldata(PuzzelData data) {
        this.Puzzeldata = data;
    }

    /**
     * Question entries in input order, since Gson fills the ArrayList in array order. The field is
     * null, not empty, when the key is missing, while an empty JSON array gives an empty list.
     */
    public ArrayList<Data> data;

    /**
     * Returns the stored list itself, so adding or removing through the result changes this item;
     * setData likewise keeps the caller's list rather than copying it.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Grid description for the puzzle: row and column counts as ints plus an image string. Numeric
     * fields default to 0 when their keys are absent, so a 0 can mean either an explicit zero or a
     * missing value.
     */
    public static class PuzzelData {
        /**
         * Under default naming the key here is Row with a capital R, while its neighbour is col;
         * the two differ in case and must match the input exactly.
         */
        public int Row;
        public int col;
        public String Quizimage;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public int getCol() {
            return col;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public String getQuizimage() {
            return Quizimage;
        }

        public void setQuizimage(String Quizimage) {
            this.Quizimage = Quizimage;
        }
    }

    /**
     * One question entry: question data, option list and accepted answers, each a separate
     * sub-object that is null when its key is missing, so each getter's result needs a null check
     * before use.
     */
    public static class Data {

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
         * Exists only to hold the options array, so the input must nest it as an object with an
         * options key rather than as a bare array.
         */
        public static class OptionData {

            public ArrayList<Options> options;

            public ArrayList<Options> getOptions() {
                return options;
            }

            public void setOptions(ArrayList<Options> options) {
                this.options = options;
            }

            /**
             * One selectable option. optionid is an int, so a JSON value with a fraction such as
             * 1.5 fails to parse into it, unlike the float ids on QuestionData.
             */
            public static class Options {
                public int optionid;
                public String optiontext;
                public String anstype;
                public String optiontextdata;
                /**
                 * Starts false and stays false when the key is missing. The field and isAnswered()
                 * share a name, which Java allows because fields and methods are looked up
                 * separately; Gson reads the field, so the JSON key is isAnswered. The flag is per
                 * option and separate from RightAnswerData.isAnswered.
                 */
                public boolean isAnswered=false;

                public boolean isAnswered() {
                    return isAnswered;
                }

                public void setAnswered(boolean answered) {
                    isAnswered = answered;
                }

                public int getOptionid() {
                    return optionid;
                }

                public void setOptionid(int optionid) {
                    this.optionid = optionid;
                }

                public String getOptiontext() {
                    return optiontext;
                }

                public void setOptiontext(String optiontext) {
                    this.optiontext = optiontext;
                }

                public String getOptiontextdata() {
                    return optiontextdata;
                }

                public void setOptiontextdata(String optiontextdata) {
                    this.optiontextdata = optiontextdata;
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
         * Accepted answers for one entry, plus a single isAnswered flag for the entry as a whole.
         * Nothing in this class links answerid to Options.optionid.
         */
        public static class RightAnswerData {
            public boolean isAnswered=false;

            public boolean isAnswered() {
                return isAnswered;
            }

            public void setAnswered(boolean answered) {
                isAnswered = answered;
            }

            /**
             * Several accepted answers may be listed; order follows the input array and duplicates
             * are kept as given. Null when the key is missing.
             */
            public ArrayList<RightAnswer> rightanswer;

            public ArrayList<RightAnswer> getRightanswer() {
                return rightanswer;
            }

            public void setRightanswer(ArrayList<RightAnswer> rightanswer) {
                this.rightanswer = rightanswer;
            }

            /**
             * Pairs an int id with an answer string; they default to 0 and null when their keys
             * are absent.
             */
            public static class RightAnswer {
                public int answerid;
                public String answer;

                public int getAnswerid() {
                    return answerid;
                }

                public void setAnswerid(int answerid) {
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

        /**
         * Question text and metadata for one entry. Numeric fields are floats, while ques_year and
         * questionallowtime are strings, so a year or time arrives as text and any arithmetic on
         * it needs a parse by the caller.
         */
        public static class QuestionData  {
            /**
             * Held as a float, whole ids stay exact only up to 16,777,216 (2 to the 24th); an
             * input of 16,777,217 reads back as 16,777,216.
             */
            public float questionid;
            public String questiontype;
            public String optionBehaviour;
            /**
             * Float, so fractional marks such as 0.5 are kept; a missing key gives 0.
             */
            public float questionmarks;
            public String question;
            public String questionHead;
            public String nemrquest;
            /**
             * Explicit null start; the string stays null when the key is absent or the JSON value
             * is null, and the same holds for questionallowtime.
             */
            public String ques_year=null;
            public String explanatation;
            public String nemrques_img;
            public String questionallowtime=null;

            /**
             * Reads numQuestions, which is declared below this accessor; like the other accessors,
             * it returns the raw field with no default substituted.
             */
            public float getNumQuestions() {
                return numQuestions;
            }

            public void setNumQuestions(float numQuestions) {
                this.numQuestions = numQuestions;
            }

            public String getQuestionHead() {
                return questionHead;
            }

            public void setQuestionHead(String questionHead) {
                this.questionHead = questionHead;
            }

            public float numQuestions;

            public float getQuestionmarks() {
                return questionmarks;
            }

            public void setQuestionmarks(float questionmarks) {
                this.questionmarks = questionmarks;
            }

            public String getOptionBehaviour() {
                return optionBehaviour;
            }

            public void setOptionBehaviour(String optionBehaviour) {
                this.optionBehaviour = optionBehaviour;
            }

            public String getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(String questiontype) {
                this.questiontype = questiontype;
            }

            public float getQuestionid() {
                return questionid;
            }

            public void setQuestionid(float questionid) {
                this.questionid = questionid;
            }

            /**
             * Its getter and setter sit near the end of the class; it defaults to 0 when the key
             * is absent.
             */
            public float ques_difficulty;

            public String getExplanatation() {
                return explanatation;
            }

            public void setExplanatation(String explanatation) {
                this.explanatation = explanatation;
            }

            public String getQues_year() {
                return ques_year;
            }

            public void setQues_year(String ques_year) {
                this.ques_year = ques_year;
            }

            public String getNemrquest() {

                return nemrquest;
            }

            public void setNemrquest(String nemrquest) {
                this.nemrquest = nemrquest;
            }

            public String getNemrques_img() {

                return nemrques_img;
            }

            public void setNemrques_img(String nemrques_img) {
                this.nemrques_img = nemrques_img;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public float getQues_difficulty() {
                return ques_difficulty;
            }

            public void setQues_difficulty(float ques_difficulty) {
                this.ques_difficulty = ques_difficulty;
            }

            public String getQuestionallowtime() {
                return questionallowtime;
            }

            public void setQuestionallowtime(String questionallowtime) {
                this.questionallowtime = questionallowtime;
            }
        }
    }

    /**
     * Display settings for the activity. Each boolean defaults to false when its key is missing,
     * so an input without header yields isHeader() returning false.
     */
    public static class DesignParamiter {
        public String theem;
        public boolean header;
        @SerializedName("header-background-color")
        public String header_background_color;
        @SerializedName("header-sado-color")
        public String header_sado_color;
        public boolean logo;
        /**
         * Stored independently of MAPIPlayHubItem.title; the two are separate values.
         */
        public String title;
        public boolean fullscreen;
        /**
         * Same mapping as the header keys: holder-color and holder-bg reach these fields only
         * through the annotations.
         */
        @SerializedName("holder-color")
        public String holder_color;
        @SerializedName("holder-bg")
        public String holder_bg;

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

        public String getHolder_color() {
            return holder_color;
        }

        public void setHolder_color(String holder_color) {
            this.holder_color = holder_color;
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
     * Label strings for one language, one String per key, plus the language and font names. Any
     * field may be null when its key is absent.
     */
    public static class Language {
        public String language;
        public String font;
        public String start;
        @SerializedName("continue")
        public String _continue;
        public String instruction;
        public String next;
        public String previous;
        public String submit;
        public String notAttemped;
        public String rightpopup;
        public String wrongpopup;
        public String explaination;
        public String playAgain;
        public String more;
        public String scoreCard;
        public String correctAnswer;
        public String yourAnswer;
        public String percentage;
        public String divided;
        public String shortreport;
        public String restart;
        public String detailreport;
        public String rightoption;
        public String question;
        public String totalAttempted;
        public String rightAnserinfirstAttamped;
        public String rightAnserinsecAttamped;
        public String totalwrong;
        public String falseText;
        public String trueText;
        public String totalQuestions;
        public String totalSkippedAnswers;
        public String totalRightAnswers;
        public String submited;

        /**
         * Accessors from here on do not follow the field declaration order; each reads or writes
         * exactly one field.
         */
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
}
