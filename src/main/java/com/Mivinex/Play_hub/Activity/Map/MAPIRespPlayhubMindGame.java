package com.Mivinex.Play_hub.Activity.Map;

/** The mind game (a crossword): what a word's view keeps of its question. */
public class MAPIRespPlayhubMindGame {

    public static class GameData {

        public static class Question {
            /** The answer, as the crossword shows it (clipped to the grid). */
            public String word;
        }
    }
}
