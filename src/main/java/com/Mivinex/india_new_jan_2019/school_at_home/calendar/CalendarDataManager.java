/*
 * Central helper for the calendar screens. It holds one process-wide instance and one shared list
 * of day-wise service entries, where each entry tags a model with a service name ("Live Class",
 * "Weekly Test", "Homework" or "Worksheet"). The homework and worksheet prepare methods replace
 * that shared list, and the name-based getter reads from it. The range-response builder instead
 * returns a fresh list, which callers can narrow with the filter method. Other helpers look up one
 * month inside nested year and month schedule lists, map a selected day to an adapter position,
 * and convert between "yyyy-MM-dd HH:mm:ss" strings, second-based timestamps and display formats.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.CalendarDateRangeSchedule;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.HomeworkData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LiveClassData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.MonthlySchedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.Schedules;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WeeklyTestData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WorkSheetData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.YearlySchedules;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarDataManager {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static CalendarDataManager instance = null;

    private CalendarDataManager() {
    }

    public ArrayList<DayWiseScheduleServiceType> getDayWiseScheduleServiceTypes() {
        // Returns the shared list itself, not a copy, so changes a caller makes are seen by every
        // later reader.
        return dayWiseScheduleServiceTypes;
    }

    public void setDayWiseScheduleServiceTypes(ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes) {
        this.dayWiseScheduleServiceTypes = dayWiseScheduleServiceTypes;
    }

    // this contains list of service types (live class, weekly test, homework or worksheet).
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;

    /**
     * Returns the cached instance when there is one; otherwise it creates it inside a block locked
     * on the class and stores it for later calls.
     */
    public static CalendarDataManager getInstance() {
        if (instance != null)
            return instance;
        else {
            synchronized (CalendarDataManager.class) {
                instance = new CalendarDataManager();
                return instance;
            }
        }
    }

    /**
     * Finds the schedules for the calendar's month and year by walking years, then months.
     * Calendar.MONTH is 0-based, so March (2) becomes 3 and is compared with the parsed month
     * string; "3" and "03" both match. Entries with empty year or month strings are skipped, while
     * a non-numeric one makes Integer.parseInt throw NumberFormatException. The result is null
     * when nothing matches or the input is empty. If several months match, the last one wins,
     * because the loops keep going after a match.
     */
    public List<Schedules> getSchedulesList(Calendar calendar, List<YearlySchedules> yearlySchedulesList) {
        List<Schedules> schedulesList = null;
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        if (Utils.doesCollectionContainData(yearlySchedulesList)) {
            for (YearlySchedules yearlySchedules : yearlySchedulesList) {
                String yearStr = yearlySchedules.getYear();
                if (StringHandler.doesStringContainData(yearStr) && Integer.parseInt(yearStr) == year) {
                    List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
                    if (Utils.doesCollectionContainData(monthlySchedulesList)) {
                        for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                            String monStr = monthlySchedules.getMonth();
                            if (StringHandler.doesStringContainData(monStr) && Integer.parseInt(monStr) == month) {
                                schedulesList = monthlySchedules.getSchedulesList();
                            }
                        }
                    }
                }
            }
        }
        return schedulesList;
    }

    /**
     * Uses the same year and month walk as getSchedulesList, but returns true at the first match
     * instead of collecting the list.
     */
    public boolean isMonthAvailableInYearlySchedulesList(Calendar calendar, List<YearlySchedules> yearlySchedulesList) {
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        if (Utils.doesCollectionContainData(yearlySchedulesList)) {
            for (YearlySchedules yearlySchedules : yearlySchedulesList) {
                String yearStr = yearlySchedules.getYear();
                if (StringHandler.doesStringContainData(yearStr) && Integer.parseInt(yearStr) == year) {
                    List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
                    if (Utils.doesCollectionContainData(monthlySchedulesList)) {
                        for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                            String monStr = monthlySchedules.getMonth();
                            if (StringHandler.doesStringContainData(monStr) && Integer.parseInt(monStr) == month) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares month directly with the parsed month string, with no +1 applied. The caller must
     * therefore pass the 1-based month that the Calendar overload derives.
     */
    public boolean isMonthAvailableInYearlySchedulesList(int month, int year, List<YearlySchedules> yearlySchedulesList) {
        if (Utils.doesCollectionContainData(yearlySchedulesList)) {
            for (YearlySchedules yearlySchedules : yearlySchedulesList) {
                String yearStr = yearlySchedules.getYear();
                if (StringHandler.doesStringContainData(yearStr) && Integer.parseInt(yearStr) == year) {
                    List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
                    if (Utils.doesCollectionContainData(monthlySchedulesList)) {
                        for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                            String monStr = monthlySchedules.getMonth();
                            if (StringHandler.doesStringContainData(monStr) && Integer.parseInt(monStr) == month) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps a day of the month to a list position by counting two positions for each non-empty day
     * that comes before it, following the map's own iteration order. For example, if the non-empty
     * days are 3, 7 and 12, selecting 12 returns 4. Days with empty lists add nothing. Each day is
     * identified by the day index of its first schedule only. Returns -1 for a null or empty map
     * or when no day matches.
     */
    public int getAdapterPositionForSelectedDate(int selectedDate, Map<String, List<Schedules>> monthlyScheduleOrderedMap) {
        if (monthlyScheduleOrderedMap == null || monthlyScheduleOrderedMap.isEmpty()) {
            return -1;
        }

        int filledSize = 0;
        for (Map.Entry<String, List<Schedules>> entry : monthlyScheduleOrderedMap.entrySet()) {
            List<Schedules> schedulesList = entry.getValue();
            if (Utils.doesCollectionContainData(schedulesList)) {
                if (selectedDate == Integer.parseInt(schedulesList.get(0).getDayIndexMonth())) {
                    return filledSize;
                }
                filledSize += 2;
            }
        }
        return -1;
    }

    /**
     * Flattens the response into one list. For each schedule in turn, it adds all live classes,
     * then weekly tests, then homework, then worksheets, so entries are grouped by type within
     * each schedule. The list is returned and is not stored in the shared field. With no
     * schedules, it is empty.
     */
    public ArrayList<DayWiseScheduleServiceType>  prepareDayWiseScheduleServiceTypeList(GetSchedulesByDateRangeResponse getSchedulesByDateRangeResponse) {
        ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = new ArrayList<>();
        List<CalendarDateRangeSchedule> schedules = getSchedulesByDateRangeResponse.getSchedules();
        if (Util.doesCollectionContainData(schedules)) {
            for (CalendarDateRangeSchedule schedule : schedules) {

                // live class
                List<LiveClassData> liveClassData = schedule.getLiveClassData();
                if (Util.doesCollectionContainData(liveClassData)) {
                    for (LiveClassData classData : liveClassData) {
                        DayWiseScheduleServiceType<LiveClassData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                        // This name, like the others below, is the key that
                        // filterDayWiseScheduleServiceTypeList switches on and
                        // getDayWiseScheduleServiceTypeList compares against, so the strings must
                        // stay in sync.
                        dayWiseScheduleServiceType.setServiceName("Live Class");
                        dayWiseScheduleServiceType.setServiceModel(classData);
                        dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                    }
                }

                // weekly test
                List<WeeklyTestData> weeklyTest = schedule.getWeeklyTestData();
                if (Util.doesCollectionContainData(weeklyTest)) {
                    for (WeeklyTestData testData : weeklyTest) {
                        DayWiseScheduleServiceType<WeeklyTestData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                        dayWiseScheduleServiceType.setServiceName("Weekly Test");
                        dayWiseScheduleServiceType.setServiceModel(testData);
                        dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                    }
                }

                // home work
                List<HomeworkData> homeworkData = schedule.getHomeworkData();
                if (Util.doesCollectionContainData(homeworkData)) {
                    for (HomeworkData workData : homeworkData) {
                        DayWiseScheduleServiceType<HomeworkData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                        dayWiseScheduleServiceType.setServiceName("Homework");
                        dayWiseScheduleServiceType.setServiceModel(workData);
                        dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                    }
                }

                // work sheeet
                List<WorkSheetData> workSheetData = schedule.getWorkSheetData();
                if (Util.doesCollectionContainData(workSheetData)) {
                    for (WorkSheetData sheetData : workSheetData) {
                        DayWiseScheduleServiceType<WorkSheetData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                        dayWiseScheduleServiceType.setServiceName("Worksheet");
                        dayWiseScheduleServiceType.setServiceModel(sheetData);
                        dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                    }
                }
            }
        }
        return dayWiseScheduleServiceTypeList;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default locale and time zone into
     * epoch milliseconds. Returns 0 for null or empty input and for any parse failure.
     */
    public long dateToMillis(String startDate) {
        try {
            if (startDate != null && !startDate.isEmpty()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = format.parse(startDate);
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Treats the argument as epoch seconds: it is multiplied by 1000 before formatting, so 90
     * becomes 90000 ms, which is 90 seconds past the epoch. Returns null only if formatting
     * throws.
     */
    public String millisToDate(long millis) {
        String formattedDate = null;
        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date netDate = new Date(millis * 1000);
            formattedDate = sdf3.format(netDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Also takes seconds (scaled by 1000) and renders an English day, short month name and year,
     * such as "05 Jan" followed by the year.
     */
    public String getDdMmmYyyyFormat(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat fmtDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        return fmtDate.format(date);
    }

    /**
     * Takes seconds and returns only the time of day on a 12-hour clock with an English AM/PM
     * marker, in the default time zone.
     */
    public String getCurrentTimeUsingDate(long date) {
        String dateString = null;
        Date date1 = new Date(date * 1000);
        SimpleDateFormat sdfr = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            dateString = sdfr.format(date1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }
    /**
     * Reads a full "yyyy-MM-dd HH:mm:ss" string and keeps only its time part in "hh:mm a" form.
     */
    public String getCurrentTimeUsingDate(String date) {
        Date myDate = null;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            myDate = simpledateformat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdfr = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return sdfr.format(myDate);
    }

    /**
     * Reformats a "yyyy-MM-dd" date into "dd MMM yyyy" with English month names; any time part
     * after the date is ignored by the parser.
     */
    public String getDdMmmYyyyFormat(String dateStr) {
        Date date = null;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date = simpledateformat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        return fmt.format(date);
    }

    /**
     * Picks entries from the shared list whose service name equals the given one, ignoring case,
     * so "homework" also matches "Homework". Returns a new list, which is empty when the shared
     * list is null or empty.
     */
    public ArrayList<DayWiseScheduleServiceType> getDayWiseScheduleServiceTypeList(String WeeklyType) {
        ArrayList<DayWiseScheduleServiceType> mDayWiseScheduleServiceTypes = new ArrayList<>();
        if (Util.doesCollectionContainData(dayWiseScheduleServiceTypes)) {
            for (DayWiseScheduleServiceType dayWiseScheduleServiceType : dayWiseScheduleServiceTypes) {
                if (WeeklyType.equalsIgnoreCase(dayWiseScheduleServiceType.getServiceName())) {
                    mDayWiseScheduleServiceTypes.add(dayWiseScheduleServiceType);
                }
            }
        }
        return mDayWiseScheduleServiceTypes;
    }

    /**
     * Keeps only pending items of one service type. The switch is case-sensitive, and an unknown
     * type returns an empty list. Each branch casts every model to that type's class, so the input
     * must contain only entries of the matching type, for example the output of
     * getDayWiseScheduleServiceTypeList.
     */
    public ArrayList<DayWiseScheduleServiceType> filterDayWiseScheduleServiceTypeList(
            ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes, String type) {
        ArrayList<DayWiseScheduleServiceType> mDayWiseScheduleServiceTypes = new ArrayList<>();
        switch (type) {
            case "Live Class":
                for (DayWiseScheduleServiceType dayWiseScheduleServiceType : dayWiseScheduleServiceTypes) {
                    LiveClassData liveClassData = (LiveClassData) dayWiseScheduleServiceType.getServiceModel();
                    // A missing duration counts as 0, which drops the class.
                    int duration = StringHandler.doesStringContainData(liveClassData.getDuration()) ? Integer.parseInt(liveClassData.getDuration()) : 0;
                    // A class is kept only when its start time is later than the server's current
                    // time. Both values go through dateToMillis, so a missing server time becomes
                    // 0 and any parseable start time then counts as upcoming.
                    long classTimeDiff = CalendarDataManager.getInstance().dateToMillis(liveClassData.getDateTime())
                            - CalendarDataManager.getInstance().dateToMillis(liveClassData.getCurrentServerTime());
                    if (duration != 0 && classTimeDiff > 0) {
                        mDayWiseScheduleServiceTypes.add(dayWiseScheduleServiceType);
                    }
                }
                break;
            case "Weekly Test":
                for (DayWiseScheduleServiceType dayWiseScheduleServiceType : dayWiseScheduleServiceTypes) {
                    WeeklyTestData testData = (WeeklyTestData) dayWiseScheduleServiceType.getServiceModel();
                    // Any status other than "attempted" (case-insensitive), including null, keeps
                    // the test.
                    if (!"attempted".equalsIgnoreCase(testData.getAttemptStatus())) {
                        mDayWiseScheduleServiceTypes.add(dayWiseScheduleServiceType);
                    }
                }
                break;
            case "Homework":
                for (DayWiseScheduleServiceType dayWiseScheduleServiceType : dayWiseScheduleServiceTypes) {
                    HomeworkData homeworkData = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();
                    // Homework is dropped once it is "submitted" or "Evaluated" in any letter
                    // case; a null status keeps it.
                    if (!"submitted".equalsIgnoreCase(homeworkData.getStatus())
                            && !"Evaluated".equalsIgnoreCase(homeworkData.getStatus())) {
                        mDayWiseScheduleServiceTypes.add(dayWiseScheduleServiceType);
                    }
                }
                break;
            case "Worksheet":
                for (DayWiseScheduleServiceType dayWiseScheduleServiceType : dayWiseScheduleServiceTypes) {
                    WorkSheetData workSheetData = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();
                    // Worksheets follow the same status rule as homework.
                    if (!"submitted".equalsIgnoreCase(workSheetData.getStatus())
                            && !"Evaluated".equalsIgnoreCase(workSheetData.getStatus())) {
                        mDayWiseScheduleServiceTypes.add(dayWiseScheduleServiceType);
                    }
                }
                break;
        }
        return mDayWiseScheduleServiceTypes;
    }

    /**
     * Turns homework models into "Homework" entries and replaces the shared list with them. Only
     * models with non-empty leaf rack info become entries. When the input is null or empty, the
     * shared list is left as it was; when every model lacks rack info, the shared list becomes
     * empty.
     */
    public void prepareDayWiseScheduleServiceTypeForHomework(String SubjectId, ArrayList<HomeworkModel> homeworkModels) {
        if (Util.doesCollectionContainData(homeworkModels)) {
            ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = new ArrayList<>();
            for (HomeworkModel homeworkModel : homeworkModels) {
                if (Util.doesCollectionContainData(homeworkModel.getLeafRackInfo())){
                    HomeworkData homeworkData = new HomeworkData();
                    // Every entry gets the same subject id passed in, not one taken from the
                    // model.
                    homeworkData.setSubjectId(SubjectId);
                    homeworkData.setTitle(homeworkModel.getTitle());
                    homeworkData.setLeafRackInfo(homeworkModel.getLeafRackInfo());

                    DayWiseScheduleServiceType<HomeworkData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                    dayWiseScheduleServiceType.setServiceName("Homework");
                    dayWiseScheduleServiceType.setServiceModel(homeworkData);
                    dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                }
            }
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypeList);
        }
    }


    /**
     * Worksheet counterpart of the homework method. It follows the same rules for rack info,
     * subject id and replacing the shared list, but builds "Worksheet" entries.
     */
    public void prepareDayWiseScheduleServiceTypeForWorksheet(String subjectId, ArrayList<AssignedWorksheetModel> worksheetModels) {
        if (Util.doesCollectionContainData(worksheetModels)) {
            ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypeList = new ArrayList<>();
            for (AssignedWorksheetModel worksheetModel : worksheetModels) {
                if (Util.doesCollectionContainData(worksheetModel.getLeafRackInfo())){
                    WorkSheetData workSheetData = new WorkSheetData();
                    workSheetData.setSubjectId(subjectId);
                    workSheetData.setTitle(worksheetModel.getTitle());
                    workSheetData.setLeafRackInfo(worksheetModel.getLeafRackInfo());

                    DayWiseScheduleServiceType<WorkSheetData> dayWiseScheduleServiceType = new DayWiseScheduleServiceType<>();
                    dayWiseScheduleServiceType.setServiceName("Worksheet");
                    dayWiseScheduleServiceType.setServiceModel(workSheetData);
                    dayWiseScheduleServiceTypeList.add(dayWiseScheduleServiceType);
                }
            }
            CalendarDataManager.getInstance().setDayWiseScheduleServiceTypes(dayWiseScheduleServiceTypeList);
        }
    }
}
