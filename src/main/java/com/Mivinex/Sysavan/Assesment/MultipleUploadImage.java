package com.Mivinex.Sysavan.Assesment;

/**
 * An image the student attaches to a subjective answer: file name, path on the device and its content in Base64.
 */
public class MultipleUploadImage {

    private String name;
    private String filePath;
    private String imageBase64;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
