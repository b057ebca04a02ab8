/*
 * Groups three nested objects read from the keys rata_rata_user, kamu and user_terabaik, typed
 * RataRataUser, Kamu and UserTerabaik. Gson fills it through the empty constructor. The
 * three-argument constructor wires the parts together in code and shares the given references.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statics {
    @SerializedName("rata_rata_user")
    @Expose
    private RataRataUser rataRataUser;
    @SerializedName("kamu")
    @Expose
    private Kamu kamu;
    @SerializedName("user_terabaik")
    @Expose
    private UserTerabaik userTerabaik;

    public RataRataUser getRataRataUser() {
        return rataRataUser;
    }

    public void setRataRataUser(RataRataUser rataRataUser) {
        this.rataRataUser = rataRataUser;
    }

    public Kamu getKamu() {
        return kamu;
    }

    public void setKamu(Kamu kamu) {
        this.kamu = kamu;
    }

    public UserTerabaik getUserTerabaik() {
        return userTerabaik;
    }

    public void setUserTerabaik(UserTerabaik userTerabaik) {
        this.userTerabaik = userTerabaik;
    }
    /**
     * The parameter names repeat the type names, so inside this body RataRataUser, Kamu and
     * UserTerabaik mean the arguments.
     */
    public Statics(RataRataUser RataRataUser, Kamu Kamu, UserTerabaik UserTerabaik) {
        this.rataRataUser = RataRataUser;
        this.kamu = Kamu;
        this.userTerabaik = UserTerabaik;
    }
    /**
     * Gson can deserialise through this constructor, so each member starts null until its key is
     * read.
     */
    public Statics() {
    }

}
