package com.Mivinex.Sysavan.Models;

public class WebGateModel {
    private int id;
    private String featureId;
    private String featureCode;
    private String featureName;
    private int featureScoreClient;
    private int featureScoreServer;

    public void setId(int id) {
        this.id = id;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public int getFeatureScoreClient() {
        return featureScoreClient;
    }

    public void setFeatureScoreClient(int featureScoreClient) {
        this.featureScoreClient = featureScoreClient;
    }

    public int getFeatureScoreServer() {
        return featureScoreServer;
    }

    public void setFeatureScoreServer(int featureScoreServer) {
        this.featureScoreServer = featureScoreServer;
    }
}
