/*
 * Describes one resource attached to an exam record: an id, a type id and type name, a
 * downloadable marker, a remote path and a local path, and a view status, all set through plain
 * accessors with no checks.
 */
package com.Mivinex.Sysavan.Models;

public class EMTestPrepResourceModel {
    private int resource_id;
    private int resource_type_id;
    private int resource_downloadable;
    private String resource_type;
    private String resource_path;
    private String resource_local_path;
    private int viewStatus;

    /**
     * resource_id and resource_downloadable start at -1, resource_type_id and viewStatus at 0, and
     * every string starts empty, so a new instance has no null fields.
     */
    public EMTestPrepResourceModel() {
        resource_id = -1;
        resource_type_id = 0;
        resource_downloadable = -1;
        resource_type = "";
        resource_path = "";
        resource_local_path = "";
        viewStatus = 0;
    }

    public int getViewStatus() {

        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getResourceId() {

        return resource_id;
    }

    public void setResourceId(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResourceType() {

        return resource_type;
    }

    public void setResourceType(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResourcePath() {
        return resource_path;
    }

    public void setResourcePath(String resource_path) {
        this.resource_path = resource_path;
    }

    /**
     * The local and remote paths are separate fields, and setting one never changes the other, so
     * a resource can carry a remote path alongside an empty local one.
     */
    public String getLocalResourcePath() {

        return resource_local_path;
    }

    public void setLocalResourcePath(String resource_local_path) {
        this.resource_local_path = resource_local_path;
    }

    public int getResourceTypeId() {

        return resource_type_id;
    }

    public void setResourceTypeId(int resource_type_id) {
        this.resource_type_id = resource_type_id;
    }

    public int getResourceDownloadable() {

        return resource_downloadable;
    }

    public void setResourceDownloadable(int resource_downloadable) {
        this.resource_downloadable = resource_downloadable;
    }
}
