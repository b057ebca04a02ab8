package com.Mivinex.india_new_jan_2019.school_at_home.Model;

/**
 * One item of a day's schedule: its service ("Live Class", "Weekly Test", "Homework", "Worksheet")
 * and the data of that service (LiveClassData, WeeklyTestData, HomeworkData, WorkSheetData).
 */
public class DayWiseScheduleServiceType<T> {

    private String serviceName;
    private T serviceModel;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public T getServiceModel() {
        return serviceModel;
    }

    public void setServiceModel(T serviceModel) {
        this.serviceModel = serviceModel;
    }
}
