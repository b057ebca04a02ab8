/*
 * Holds one player's standing in a friend challenge: points gained, player id, friends, completion
 * and abort flags, and right and wrong answer counts. Every value, numeric or flag-like, is kept
 * as a String behind a plain getter and setter, so any parsing into numbers or booleans is left to
 * callers.
 */
package com.Mivinex.Sysavan.challenge_friends;

public class PlayerModel {
    /**
     * Fields are package-private, so classes in this package can read or write them directly
     * without going through the accessors.
     */
    String pointsgained;
    String playerId;
    String PlayerFriends;
    String isCompleted;
    String isAborted;
    String rightCount;
    String wrongCount;


    public String getIsAborted() {
        return isAborted;
    }

    public void setIsAborted(String isAborted) {
        this.isAborted = isAborted;
    }


    public String getPlayerId() {
        return playerId;
    }

    /**
     * Stores the argument as the player id.
     */
    public void setPlayerId(String receiverId) {
        this.playerId = receiverId;
    }

    public String getPlayerFriends() {
        return PlayerFriends;
    }

    public void setPlayerFriends(String receiverFriends) {
        this.PlayerFriends = receiverFriends;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    /**
     * Stores the argument as the completion value.
     */
    public void setIsCompleted(String selectiveChallenge) {
        this.isCompleted = selectiveChallenge;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public String getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(String wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getPointsgained() {
        return pointsgained;
    }

    public void setPointsgained(String pointsgained) {
        this.pointsgained = pointsgained;
    }
}
