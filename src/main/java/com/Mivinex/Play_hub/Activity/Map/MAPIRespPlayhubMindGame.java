package com.Mivinex.Play_hub.Activity.Map;

import java.util.ArrayList;

/** The mind game (a crossword): its play list's first element, parsed with Gson. */
public class MAPIRespPlayhubMindGame {

    public String title;
    public String instructions;
    public GameData gameData;

    public static class GameData {

        public ArrayList<Question> questions;
        /** Cells ("column:row") whose letters are given. */
        public ArrayList<String> predefined;

        public static class Question {
            /** The clue. */
            public String question;
            /** The answer, as the crossword shows it (clipped to the grid). */
            public String word;
            /** "down" for a column word, else a row word; the word starts at row, column. */
            public String direction;
            public int row;
            public int column;
        }
    }
}
