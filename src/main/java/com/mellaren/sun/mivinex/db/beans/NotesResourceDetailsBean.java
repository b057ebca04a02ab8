package com.mellaren.sun.mivinex.db.beans;

public class NotesResourceDetailsBean {

    /**
     * The three int ids default to -1, while the two string ids default to "0"; a check for an
     * unset value must test each form.
     */
    private int serveiNoteId = -1;
    private int notesId = -1;
    private int attachamentId = -1;
    private String attachamentPath = "";
    private String syncStatusId = "0";
    private String serverResourceId = "0";

    /**
     * @return the serveiNoteId
     */
    public int getServerNoteId() {
        // Named for a server note id but reads the serveiNoteId field.
        return serveiNoteId;
    }

    /**
     * @param id the serveiNoteId to set
     */
    public void setServerNoteId(int id) {
        this.serveiNoteId = id;
    }

    /**
     * @return the notesId
     */
    public int getNotesId() {
        return notesId;
    }

    /**
     * @param notesId the notesId to set
     */
    public void setNotesId(int notesId) {
        this.notesId = notesId;
    }

    /**
     * @return the attachamentPath
     */
    public String getAttachamentPath() {
        return attachamentPath;
    }

    /**
     * @param aPath the attachamentPath to set
     */
    public void setAttachamentPath(String aPath) {
        this.attachamentPath = aPath;
    }

    /**
     * @return the attachamentId
     */
    public int getAttachamentId() {
        return attachamentId;
    }

    /**
     * @param attachamentId the attachamentId to set
     */
    public void setAttachamentId(int attachamentId) {
        this.attachamentId = attachamentId;
    }

    /**
     * @return the syncStatusId
     */
    public String getNotesSyncStatus() {
        // Reads and writes syncStatusId under the notes-sync-status name; it starts as "0".
        return syncStatusId;
    }

    /**
     * @param syncStatusId the syncStatusId to set
     */
    public void setNotesSyncStatus(String syncStatusId) {
        this.syncStatusId = syncStatusId;
    }

    /**
     * @return the serverResourceId
     */
    public String getServerResourceId() {
        return serverResourceId;
    }

    /**
     * @param serverResourceId the serverResourceId to set
     */
    public void setServerResourceId(String serverResourceId) {
        this.serverResourceId = serverResourceId;
    }
}
