package com.Mivinex.Sysavan.testengine.model;

public class UploadImageResponseModel {
}
