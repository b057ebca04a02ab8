package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The proctoring model's verdict on a student's registration photos: what it found in the
 * picture (1 = found) and whether the face matches the ID card (1 = match, 0 = no match).
 */
public class CheckModelResponse {
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {
        @SerializedName("book_found")
        private int bookFound;
        @SerializedName("mobile_found")
        private int mobileFound;
        @SerializedName("multi_face")
        private int multiFace;
        @SerializedName("no_face")
        private int noFace;
        @SerializedName("partial_face")
        private int partialFace;
        @SerializedName("face_match")
        private int faceMatch;

        public int getBookFound() {
            return bookFound;
        }

        public int getMobileFound() {
            return mobileFound;
        }

        public int getMultiFace() {
            return multiFace;
        }

        public int getNoFace() {
            return noFace;
        }

        public int getPartialFace() {
            return partialFace;
        }

        public int getFaceMatch() {
            return faceMatch;
        }
    }
}
