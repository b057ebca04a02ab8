package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.arr;
import static server.AppServer.Json.status;
import static server.AppServer.Json.str;

/**
 * The app server stand-in's live courses: School at Home, Foundation and the Bridge course, and a
 * school's own sections for Go-to-School (part of the stand-in server, see {@link AppServer}), from
 * data/courses.json: each course's batches of a class with their time tables and faculty, the live
 * classes of the coming week computed from those time tables (each with its subject's chapters to
 * practise), a section's dashboard and a subject's classes of the week, a teacher's details, a
 * school's classes with their sections, and the notices of a
 * school's section, each read once the user marks it read. A batch is joined by buying its course
 * (or by a trial activated through the payment service), and nothing is paid here, so no user is
 * enrolled in any course: the enrolment reads empty, a batch switch is refused and a batch has no
 * calendar. No live class runs here, so a class's video call has not started and nobody can join
 * it. Other getdashboarddata and weeklyv2 actions go to the endpoints registered before.
 */
final class Courses {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.US);
    private static final String[] DAYS = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private final Store store;
    private final Endpoint dashboardBefore;
    private final Endpoint weeklyBefore;

    private Courses(Store store, Endpoint dashboardBefore, Endpoint weeklyBefore) {
        this.store = store;
        this.dashboardBefore = dashboardBefore;
        this.weeklyBefore = weeklyBefore;
    }

    static void register(AppServer server) {
        Courses c = new Courses(server.store, server.endpoint("getdashboarddata"), server.endpoint("weeklyv2"));
        server.route(c::dashboardData, "getdashboarddata");
        server.route(c::weekly, "weeklyv2");
        server.route(c::notices, "get_notices");
        server.route(c::noticeCount, "get_notice_count");
        server.route(c::noticeRead, "update_notice_status");
        server.route(c::recording, "recordings/*/*/*");
    }

    private Object dashboardData(Request r) throws Exception {
        switch (r.param("action")) {
            case "get_dashboard_status":
                return enrolment(r);
            case "get_batch_details":
                return batchDetails(r);
            case "get_batch_count":
                return batchCount(r);
            case "switch_batch":
                return status("0", "You are not enrolled in a batch of this course");
            case "get_emp_details":
                return employee(r);
            case "get_school_classes":
                return schoolClasses(r);
            default:
                return dashboardBefore != null ? dashboardBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
    }

    /** get_school_classes {school_id, board_id}: the classes the school's batches teach, with their sections. */
    private Object schoolClasses(Request r) {
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        for (JsonElement c : arr(store.courses, "courses")) {
            for (JsonElement b : arr(c.getAsJsonObject(), "batches")) {
                JsonObject batch = b.getAsJsonObject();
                JsonObject[] cls = store.classAndBoard(str(batch, "class_id", ""));
                if (!r.param("school_id").equals(str(batch, "home_school_id", "")) || cls == null
                        || !r.param("board_id").isEmpty() && !r.param("board_id").equals(str(cls[1], "id"))) {
                    continue;
                }
                JsonObject entry = classes.computeIfAbsent(str(batch, "class_id"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("class_id", id);
                    o.addProperty("class_name", str(cls[0], "rack_name"));
                    o.add("section_details", new JsonArray());
                    return o;
                });
                JsonObject section = new JsonObject();
                section.addProperty("section_id", str(batch, "home_section_id"));
                section.addProperty("section_name", str(batch, "home_section_name"));
                if (!entry.getAsJsonArray("section_details").contains(section)) {
                    entry.getAsJsonArray("section_details").add(section);
                }
            }
        }
        JsonObject board = store.board(r.param("board_id"));
        JsonObject o = status(classes.isEmpty() ? "0" : "1", classes.isEmpty() ? "No classes of this school" : "School classes");
        o.addProperty("board_id", r.param("board_id"));
        o.addProperty("board_name", board != null ? str(board, "title") : "");
        JsonArray list = new JsonArray();
        classes.values().forEach(list::add);
        o.add("school_class_data", list);
        return o;
    }

    private Object weekly(Request r) throws Exception {
        switch (r.param("action")) {
            case "get_schedules_by_class":
                return schedules(r);
            case "get_schedules_by_date_range":
                return daySchedule(r);
            case "get_video_call_status": {
                JsonObject o = status("1", "This class has not started yet");
                o.addProperty("call_status", "This class has not started yet");
                return o;
            }
            case "add_schedule_attendee":
            case "add_privitia_user":
                return status("0", "This class has not started yet");
            case "get_batch_schedule":
                return status("0", "You are not enrolled in a batch of this course");
            case "get_upcoming_schedule_v2_school":
                return sectionDashboard(r);
            case "get_schedule_classes_v2_school":
                return subjectClasses(r);
            case "goto_school_recorded_session_list":
            case "goto_school_referral_notes_list":
                return recordedClasses(r);
            default:
                return weeklyBefore != null ? weeklyBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
    }

    // ---- courses, batches and faculty

    /** The course a request names: course_type "3" Foundation, "4" Bridge, else School at Home; or by orientation 1-3. */
    private JsonObject course(String courseType, String orientation) {
        for (JsonElement e : arr(store.courses, "courses")) {
            JsonObject c = e.getAsJsonObject();
            if (orientation.isEmpty() ? courseType.equals(str(c, "course_type")) : orientation.equals(str(c, "orientation"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject faculty(String facultyId) {
        for (JsonElement f : arr(store.courses, "faculty")) {
            if (facultyId.equals(str(f.getAsJsonObject(), "faculty_user_id"))) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course's batches of the class, of one type (live, demo) or all. */
    private static List<JsonObject> batches(JsonObject course, String classId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement b : arr(course, "batches")) {
            JsonObject batch = b.getAsJsonObject();
            if (classId.equals(str(batch, "class_id")) && (type.isEmpty() || type.equals(str(batch, "batch_type")))) {
                found.add(batch);
            }
        }
        return found;
    }

    private static LocalDate startDate(JsonObject batch) {
        return LocalDate.now().plusDays(Long.parseLong(str(batch, "starts_in_days", "0")));
    }

    /** A batch in the shape the batch lists read; its subjects, days and sessions counted from its time table. */
    private static JsonObject batchEntry(JsonObject batch) {
        Set<String> subjects = new LinkedHashSet<>();
        List<String> days = new ArrayList<>();
        int sessions = 0;
        long minutes = 0;
        for (JsonElement d : arr(batch, "time_table")) {
            days.add(DAYS[Integer.parseInt(str(d.getAsJsonObject(), "day_index"))]);
            for (JsonElement t : arr(d.getAsJsonObject(), "timings")) {
                JsonObject timing = t.getAsJsonObject();
                subjects.add(str(timing, "subject"));
                sessions++;
                minutes = Duration.between(LocalTime.parse(str(timing, "class_start_time")),
                        LocalTime.parse(str(timing, "class_end_time"))).toMinutes();
            }
        }
        LocalDate start = startDate(batch);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"batch_id", "home_school_id", "home_section_id", "home_section_name", "batch_language"}) {
            o.addProperty(key, str(batch, key));
        }
        o.addProperty("is_filling_fast", "0");
        o.addProperty("batch_start_msg", start.format(DATE));
        o.addProperty("section_end_date", start.plusWeeks(Long.parseLong(str(batch, "weeks", "1"))).format(DATE));
        o.addProperty("subjects", String.join(", ", subjects));
        o.addProperty("frequency_of_classes", days.size() + (days.size() == 1 ? " day" : " days") + " a week");
        o.addProperty("days", String.join(", ", days));
        o.addProperty("total_sessions_per_week", String.valueOf(sessions));
        o.addProperty("per_session_duration_mins", String.valueOf(minutes));
        o.add("time_table", arr(batch, "time_table").deepCopy());
        return o;
    }

    /**
     * get_batch_details {batch_type live | demo, class_id, course_type}: the batches of the
     * course for the class, its faculty, and its description in the block its intro screen reads.
     */
    private JsonObject batchDetails(Request r) {
        JsonObject course = course(r.param("course_type"), "");
        if (course == null) {
            return status("0", "Unknown course");
        }
        JsonArray batches = new JsonArray();
        for (JsonObject batch : batches(course, r.param("class_id"), r.param("batch_type"))) {
            batches.add(batchEntry(batch));
        }
        JsonArray faculty = new JsonArray();
        for (JsonElement id : arr(course, "faculty")) {
            JsonObject f = faculty(id.getAsString());
            if (f != null) {
                JsonObject entry = f.deepCopy();
                entry.remove("emp_code");
                entry.remove("school_id");
                faculty.add(entry);
            }
        }
        JsonObject o = status(batches.size() > 0 ? "1" : "0", batches.size() + " batches");
        o.add("batch_data", batches);
        o.add("faculty_details", faculty);
        o.addProperty("total_batch_switched", "0");
        o.addProperty("server_date", LocalDate.now().format(DATE));
        switch (str(course, "course")) {
            case "foundation": {
                JsonObject info = new JsonObject();
                info.addProperty("about_foundation", str(course, "about"));
                info.add("offered_courses", arr(course, "offered_courses").deepCopy());
                o.add("foundation_info", info);
                break;
            }
            case "bridge": {
                JsonObject info = new JsonObject();
                info.addProperty("about_live_class", str(course, "about"));
                o.add("info", info);
                o.add("classroom_highlights", arr(course, "highlights").deepCopy());
                break;
            }
            default:
                break;
        }
        return o;
    }

    /** get_batch_count {class_id, course_type}: how many live batches of the course the class has. */
    private JsonObject batchCount(Request r) {
        JsonObject course = course(r.param("course_type"), "");
        JsonObject o = status("1", "Batch count");
        o.addProperty("total_bathc_count", String.valueOf(course == null ? 0 : batches(course, r.param("class_id"), "live").size()));
        o.addProperty("current_server_time", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /**
     * get_dashboard_status {user_id}: the user's enrolment in each course. A course is joined by
     * paying for it and nothing is paid here, so the reply holds no course block: not enrolled.
     */
    private JsonObject enrolment(Request r) {
        if (store.userById(r.param("user_id")) == null) {
            JsonObject o = status("0", "User not found");
            o.addProperty("session_out", 0);
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "You are not enrolled in a course");
        return o;
    }

    /**
     * get_schedules_by_class {class_id, schedule_orientation 1-3}: the live classes of the coming
     * seven days, from the time tables of the course's live batches for the class.
     */
    private JsonObject schedules(Request r) {
        JsonObject course = course("", r.param("schedule_orientation").isEmpty() ? "1" : r.param("schedule_orientation"));
        JsonObject[] cls = store.classAndBoard(r.param("class_id"));
        JsonArray classes = new JsonArray();
        if (course != null && cls != null) {
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject batch : batches(course, r.param("class_id"), "live")) {
                for (int day = 0; day < 7; day++) {
                    LocalDate date = now.toLocalDate().plusDays(day);
                    String dayIndex = String.valueOf(date.getDayOfWeek().getValue() % 7 + 1);
                    for (JsonElement d : arr(batch, "time_table")) {
                        if (!dayIndex.equals(str(d.getAsJsonObject(), "day_index"))) {
                            continue;
                        }
                        for (JsonElement t : arr(d.getAsJsonObject(), "timings")) {
                            LocalDateTime start = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_start_time")));
                            LocalDateTime end = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_end_time")));
                            if (end.isAfter(now)) {
                                classes.add(liveClass(course, batch, cls[0], str(t.getAsJsonObject(), "subject"), start, end, now));
                            }
                        }
                    }
                }
            }
        }
        JsonObject o = status(classes.size() > 0 ? "1" : "0", classes.size() + " live classes");
        o.add("live_class_data", classes);
        return o;
    }

    /**
     * get_schedules_by_date_range {user_id, school_id, section_id, schedule_date yyyy-MM-dd}: the
     * day's live classes of the batch that teaches the school's section, from its time table (the
     * dashboards ask with the section of the user's enrolment, so with none the day is empty); no
     * tests, worksheets or homework are set here.
     */
    private JsonObject daySchedule(Request r) {
        if (store.userById(r.param("user_id")) == null) {
            return status("0", "User not found");
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDate date;
        try {
            date = LocalDate.parse(r.param("schedule_date"), DATE);
        } catch (RuntimeException e) {
            date = now.toLocalDate();
        }
        String dayIndex = String.valueOf(date.getDayOfWeek().getValue() % 7 + 1);
        JsonArray classes = new JsonArray();
        for (JsonElement c : arr(store.courses, "courses")) {
            for (JsonElement b : arr(c.getAsJsonObject(), "batches")) {
                JsonObject batch = b.getAsJsonObject();
                JsonObject[] cls = store.classAndBoard(str(batch, "class_id", ""));
                if (cls == null || r.param("school_id").isEmpty() || !r.param("school_id").equals(str(batch, "home_school_id", ""))
                        || !r.param("section_id").equals(str(batch, "home_section_id", ""))) {
                    continue;
                }
                for (JsonElement d : arr(batch, "time_table")) {
                    if (!dayIndex.equals(str(d.getAsJsonObject(), "day_index"))) {
                        continue;
                    }
                    for (JsonElement t : arr(d.getAsJsonObject(), "timings")) {
                        LocalDateTime start = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_start_time")));
                        LocalDateTime end = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_end_time")));
                        classes.add(liveClass(c.getAsJsonObject(), batch, cls[0], str(t.getAsJsonObject(), "subject"), start, end, now));
                    }
                }
            }
        }
        JsonObject day = new JsonObject();
        day.addProperty("schedule_date", date.format(DATE));
        day.add("live_class_data", classes);
        day.add("weekly_test_data", new JsonArray());
        day.add("work_sheet_data", new JsonArray());
        day.add("homework_data", new JsonArray());
        JsonArray schedules = new JsonArray();
        schedules.add(day);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", classes.size() + " live classes");
        o.addProperty("schedule_start_date", date.format(DATE));
        o.add("schedules", schedules);
        return o;
    }

    /** The live classes of the coming seven days of the batches teaching the school's section (of one subject, or all). */
    private List<JsonObject> sectionClasses(Request r, String subjectId) {
        return sectionClasses(r, subjectId, false);
    }

    /** The section's classes of the coming seven days, or (past) those held in the last seven days, newest first. */
    private List<JsonObject> sectionClasses(Request r, String subjectId, boolean past) {
        List<JsonObject> classes = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement c : arr(store.courses, "courses")) {
            for (JsonElement b : arr(c.getAsJsonObject(), "batches")) {
                JsonObject batch = b.getAsJsonObject();
                JsonObject[] cls = store.classAndBoard(str(batch, "class_id", ""));
                if (cls == null || r.param("school_id").isEmpty() || !r.param("school_id").equals(str(batch, "home_school_id", ""))
                        || !r.param("section_id").equals(str(batch, "home_section_id", ""))) {
                    continue;
                }
                for (int day = past ? -7 : 0; day < (past ? 1 : 7); day++) {
                    LocalDate date = now.toLocalDate().plusDays(day);
                    String dayIndex = String.valueOf(date.getDayOfWeek().getValue() % 7 + 1);
                    for (JsonElement d : arr(batch, "time_table")) {
                        for (JsonElement t : dayIndex.equals(str(d.getAsJsonObject(), "day_index")) ? arr(d.getAsJsonObject(), "timings") : new JsonArray()) {
                            LocalDateTime start = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_start_time")));
                            LocalDateTime end = date.atTime(LocalTime.parse(str(t.getAsJsonObject(), "class_end_time")));
                            JsonObject live = liveClass(c.getAsJsonObject(), batch, cls[0], str(t.getAsJsonObject(), "subject"), start, end, now);
                            boolean held = !end.isAfter(now) && start.isAfter(now.minusDays(7)); // each class of the time table once
                            if ((past ? held : end.isAfter(now)) && (subjectId.isEmpty() || subjectId.equals(str(live, "subject_id")))) {
                                classes.add(live);
                            }
                        }
                    }
                }
            }
        }
        if (past) {
            classes.sort((a, b) -> str(b, "date_time").compareTo(str(a, "date_time")));
        }
        return classes;
    }

    /**
     * get_upcoming_schedule_v2_school {user_id, class_id, school_id, section_id}: the section's
     * dashboard: its live classes of the coming week and their subjects (from the time tables), the
     * homework and worksheets of the class set the user and those submitted (as {@link Homework}
     * lists them), the subjects of its classes held in the past week (recorded), the class's weekly test (the first
     * test of the class the student has not submitted, open this week, as the weekly test list
     * has it), no school adaptive test, and the assessment rows (Instant Test, Chapter Test and
     * the practice test: {@link #assessment}).
     */
    private JsonObject sectionDashboard(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        if (user == null) {
            return status("0", "User not found");
        }
        JsonArray live = new JsonArray();
        JsonArray subjects = new JsonArray();
        for (JsonObject c : sectionClasses(r, "")) {
            live.add(c);
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_id", str(c, "subject_id"));
            subject.addProperty("subject_name", str(c, "subject_name"));
            subject.addProperty("subject_icon", "");
            subject.addProperty("color_code", str(c, "color"));
            subject.addProperty("is_custom_rack", "0");
            if (!subjects.contains(subject)) {
                subjects.add(subject);
            }
        }
        JsonObject o = status("1", live.size() + " live classes");
        o.add("live_sessions", live);
        o.add("session_subject_list", subjects);
        JsonArray recorded = new JsonArray(); // the subjects of the classes held in the past week, which are recorded
        for (JsonObject c : sectionClasses(r, "", true)) {
            JsonObject[] s = store.subject(str(c, "subject_id"));
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_id", str(c, "subject_id"));
            subject.addProperty("subject_name", str(c, "subject_name"));
            subject.addProperty("subject_icon", r.baseUrl + "files/" + (s != null ? str(s[0], "icon", "icons/subject.png") : "icons/subject.png"));
            subject.addProperty("color_code", str(c, "color"));
            subject.addProperty("is_custom_rack", "0");
            if (!recorded.contains(subject)) {
                recorded.add(subject);
            }
        }
        o.add("recorded_subject_list", recorded);
        String classId = !r.param("class_id").isEmpty() ? r.param("class_id") : str(user, "class_id", "");
        for (String kind : new String[]{"home_works", "worksheets"}) {
            String name = kind.equals("home_works") ? "homeworks" : "worksheets";
            int[] set = Homework.count(store, str(user, "user_id"), classId, kind.equals("home_works") ? "homework" : "worksheet");
            JsonObject counts = new JsonObject();
            counts.addProperty("total_assigned_" + name, String.valueOf(set[0]));
            counts.addProperty("submitted_" + name, String.valueOf(set[1]));
            counts.addProperty("pending_" + name, String.valueOf(set[0] - set[1]));
            counts.addProperty("isnew_" + name, "0");
            o.add(kind, counts);
        }
        JsonObject test = null;
        for (JsonElement e : store.tests) {
            JsonObject[] subject = store.subject(str(e.getAsJsonObject(), "subject_id"));
            if (test == null && subject != null && classId.equals(str(subject[1], "rack_id"))
                    && store.lastSubmission("weekly", str(user, "user_id"), str(e.getAsJsonObject(), "test_id")) == null) {
                test = e.getAsJsonObject();
            }
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime weekEnd = now.toLocalDate().plusDays(7).atTime(23, 59, 59);
        JsonObject weekly = new JsonObject();
        weekly.addProperty("component_id", test != null ? str(test, "test_id") : "");
        weekly.addProperty("subject_id", test != null ? str(test, "subject_id") : "");
        weekly.addProperty("component_name", "Weekly test");
        weekly.addProperty("component_tagline", "");
        weekly.addProperty("start_timer_sec", test != null ? "0" : "-1"); // open now; -1: none left to take
        weekly.addProperty("end_timer_sec", test != null ? String.valueOf(Duration.between(now, weekEnd).getSeconds()) : "");
        weekly.addProperty("paper_name", test != null ? str(test, "title") : "");
        weekly.addProperty("assign_auto_id", test != null ? str(test, "test_id") : "");
        weekly.addProperty("test_paper_id", test != null ? str(test, "test_id") : "");
        weekly.addProperty("paper_duration", test != null ? str(test, "duration_min", "10") : "");
        weekly.addProperty("currentTime", now.withNano(0).format(DATE_TIME));
        weekly.addProperty("start_date", test != null ? now.toLocalDate().atStartOfDay().format(DATE_TIME) : "");
        weekly.addProperty("end_date", test != null ? weekEnd.format(DATE_TIME) : "");
        o.add("weekly_test_info", weekly);
        JsonObject adaptive = new JsonObject(); // no school adaptive test is scheduled: "date to be announced"
        for (String key : new String[]{"component_id", "component_name", "paper_name", "assign_auto_id", "start_date", "end_date", "subject_id"}) {
            adaptive.addProperty(key, "");
        }
        adaptive.addProperty("start_timer_sec", "-1");
        adaptive.addProperty("end_timer_sec", "-1");
        adaptive.addProperty("currentTime", now.withNano(0).format(DATE_TIME));
        o.add("school_adaptive_test", adaptive);
        JsonArray assessments = new JsonArray(); // the class's next test to take, as the weekly test's
        assessments.add(assessment("38", "Instant Test", test, classId, user, now));
        assessments.add(assessment("10", "Chapter Test", test, classId, user, now)); // 10: the weekly papers' type
        o.add("assessment_tests", assessments);
        o.add("school_practice_test", assessment("6", "Practice Test", null, classId, user, now));
        return o;
    }

    /**
     * An assessment row of the section's dashboard: its paper (the class's next test to take, open
     * this week; none for the practice test, component 6, whose row opens the subjects' papers), no
     * countdown to its start ("-1": the row asks the paper list whether it is still to take, and
     * counts down to end_date), and the tests of the class the student has taken (its Report shows
     * once there is one).
     */
    private JsonObject assessment(String id, String name, JsonObject test, String classId, JsonObject user, LocalDateTime now) {
        LocalDateTime end = now.toLocalDate().plusDays(6).atTime(23, 59, 59); // the paper lists' window
        int tests = 0, taken = 0;
        for (JsonElement e : store.tests) {
            JsonObject[] subject = store.subject(str(e.getAsJsonObject(), "subject_id"));
            if (subject != null && classId.equals(str(subject[1], "rack_id"))) {
                tests++;
                taken += store.lastSubmission("weekly", str(user, "user_id"), str(e.getAsJsonObject(), "test_id")) != null ? 1 : 0;
            }
        }
        boolean open = tests > 0 && !id.equals("6"); // else "-1": "date to be announced" (the practice test: its own words)
        JsonObject row = new JsonObject();
        row.addProperty("component_id", id);
        row.addProperty("component_name", name);
        row.addProperty("component_tagline", "");
        row.addProperty("start_timer_sec", "-1");
        row.addProperty("end_timer_sec", open ? String.valueOf(Duration.between(now, end).getSeconds()) : "-1");
        row.addProperty("paper_name", test != null ? str(test, "title") : "");
        row.addProperty("assign_auto_id", test != null ? str(test, "test_id") : "");
        row.addProperty("test_paper_id", test != null ? str(test, "test_id") : "");
        row.addProperty("paper_duration", test != null ? str(test, "duration_min", "10") : "");
        row.addProperty("currentTime", now.withNano(0).format(DATE_TIME));
        row.addProperty("start_date", open ? now.toLocalDate().atStartOfDay().format(DATE_TIME) : "");
        row.addProperty("end_date", open ? end.format(DATE_TIME) : "");
        row.addProperty("total_test_submitted", String.valueOf(taken));
        row.addProperty("subject_id", test != null ? str(test, "subject_id") : "");
        return row;
    }

    /** get_schedule_classes_v2_school {subject_id, school_id, section_id}: the subject's live classes of the coming week. */
    private JsonObject subjectClasses(Request r) {
        JsonArray classes = new JsonArray();
        sectionClasses(r, r.param("subject_id")).forEach(classes::add);
        JsonObject subject = new JsonObject();
        subject.addProperty("subject_id", r.param("subject_id"));
        subject.addProperty("subject_name", classes.size() > 0 ? str(classes.get(0).getAsJsonObject(), "subject_name") : "");
        subject.add("online_classes", classes);
        JsonArray subjects = new JsonArray();
        subjects.add(subject);
        JsonObject o = status(classes.size() > 0 ? "1" : "0", classes.size() + " live classes");
        o.add("subjects", subjects);
        return o;
    }

    /**
     * goto_school_recorded_session_list, goto_school_referral_notes_list {subject_id, school_id, section_id}: the
     * subject's classes of the section held in the past week, newest first, each with its recording and its note
     * (served by {@link #recording}).
     */
    private JsonObject recordedClasses(Request r) {
        List<JsonObject> held = sectionClasses(r, r.param("subject_id"), true);
        JsonArray videos = new JsonArray();
        for (JsonObject c : held) {
            String files = r.baseUrl + "files/recordings/" + r.param("school_id") + "/" + r.param("section_id") + "/" + str(c, "session_id");
            JsonObject v = new JsonObject();
            for (String key : new String[]{"master_video_id", "container_video_id", "video_id"}) {
                v.addProperty(key, str(c, "session_id"));
            }
            v.addProperty("title", str(c, "title"));
            v.addProperty("faculty_id", str(c, "faculty_code"));
            v.addProperty("faculty_name", str(c, "faculty_name"));
            v.addProperty("lecture_date_time", LocalDateTime.parse(str(c, "date_time"), DATE_TIME).format(SHOWN));
            v.addProperty("lecture_date_time_ios", str(c, "date_time"));
            v.addProperty("video_path", files + ".mp4");
            v.addProperty("content_type", "mp4");
            v.addProperty("language_name", str(c, "language_name"));
            v.addProperty("pdf_path", files + ".pdf");
            v.addProperty("pdf_path_extension", "pdf");
            JsonObject note = new JsonObject();
            note.addProperty("lecture_note_path", files + ".pdf");
            note.addProperty("lecture_note_extension", "pdf");
            JsonArray notes = new JsonArray();
            notes.add(note);
            v.add("notes", notes);
            videos.add(v);
        }
        JsonObject subject = new JsonObject();
        subject.add("subject_video", videos);
        JsonArray list = new JsonArray();
        list.add(subject);
        JsonObject o = status(videos.size() > 0 ? "1" : "0", videos.size() + " recorded classes");
        o.addProperty("subject_id", r.param("subject_id"));
        o.addProperty("subject_name", held.isEmpty() ? "" : str(held.get(0), "subject_name"));
        o.addProperty("color", held.isEmpty() ? "" : str(held.get(0), "color"));
        o.add("subject_list", list);
        return o;
    }

    /**
     * files/recordings/{school}/{section}/{session}.mp4 | .pdf: a class of the section held in the past week: its
     * recording (the data's files/recordings/class.mp4, an empty movie as the lessons are) and its note (a one-page
     * PDF of the class: when, how long, by whom, and its subject's chapters to practise).
     */
    private Object recording(Request r) throws Exception {
        int n = r.segments.length;
        Map<String, String> section = new LinkedHashMap<>();
        section.put("school_id", r.segments[n - 3]);
        section.put("section_id", r.segments[n - 2]);
        for (JsonObject c : sectionClasses(new Request(r, section), "", true)) {
            if (r.segments[n - 1].equals(str(c, "session_id") + ".mp4")) {
                return java.nio.file.Files.readAllBytes(new java.io.File(store.dataDir, "files/recordings/class.mp4").toPath());
            }
            if (r.segments[n - 1].equals(str(c, "session_id") + ".pdf")) {
                List<String> lines = new ArrayList<>();
                lines.add(LocalDateTime.parse(str(c, "date_time"), DATE_TIME).format(SHOWN) + ", " + str(c, "duration") + " minutes, by " + str(c, "faculty_name"));
                lines.add("Chapters to practise:");
                arr(c, "leaf_rack_info").forEach(ch -> lines.add("- " + str(ch.getAsJsonObject(), "leaf_rack_name")));
                return pdf("Lecture note: " + str(c, "title"), lines);
            }
        }
        throw new AppServer.Refused(404, "No such recording");
    }

    /** A one-page A4 PDF of a heading and lines of text, in Helvetica. */
    private static byte[] pdf(String heading, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 56 770 Td 24 TL (" + heading.replaceAll("[^ -~]|[()\\\\]", "") + ") Tj /F1 12 Tf");
        lines.forEach(line -> content.append(" (").append(line.replaceAll("[^ -~]|[()\\\\]", "")).append(") '"));
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + (content.length() + 3) + " >>\nstream\n" + content + " ET\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private JsonObject liveClass(JsonObject course, JsonObject batch, JsonObject cls, String subjectName,
                                 LocalDateTime start, LocalDateTime end, LocalDateTime now) {
        JsonObject subject = null;
        for (JsonElement s : arr(cls, "subjects")) {
            if (subjectName.equals(str(s.getAsJsonObject(), "subject_name"))) {
                subject = s.getAsJsonObject();
            }
        }
        JsonObject teacher = null;
        for (JsonElement id : arr(course, "faculty")) {
            JsonObject f = faculty(id.getAsString());
            if (f != null && (teacher == null || subjectName.equals(str(f, "subject_name")))) {
                teacher = f;
            }
        }
        String sessionId = str(batch, "batch_id") + "-" + start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US));
        JsonObject o = new JsonObject();
        o.addProperty("subject_id", subject != null ? str(subject, "subject_id") : "");
        o.addProperty("subject_name", subjectName);
        o.addProperty("color", subject != null ? str(subject, "color", "") : "");
        JsonArray leafRacks = new JsonArray(); // the subject's chapters, to practise after the class
        for (JsonElement c : subject != null ? arr(subject, "chapters") : new JsonArray()) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("leaf_rack_name", str(c.getAsJsonObject(), "title"));
            chapter.addProperty("leaf_rack_id", str(c.getAsJsonObject(), "id"));
            chapter.addProperty("leaf_rack_type_id", 4);
            chapter.addProperty("leaf_rack_type_name", "Chapter");
            leafRacks.add(chapter);
        }
        o.add("leaf_rack_info", leafRacks);
        o.addProperty("is_custom_rack", "0");
        o.addProperty("master_class_id", sessionId);
        o.addProperty("session_id", sessionId);
        o.addProperty("title", subjectName + " - " + str(batch, "home_section_name"));
        o.addProperty("date_time", start.format(DATE_TIME));
        o.addProperty("duration", String.valueOf(Duration.between(start, end).toMinutes()));
        o.addProperty("faculty_name", teacher != null ? str(teacher, "faculty_name") : "");
        o.addProperty("faculty_code", teacher != null ? str(teacher, "emp_code") : "");
        o.addProperty("faculty_profile_pic", teacher != null ? str(teacher, "faculty_profile_pic") : "");
        o.addProperty("faculty_experience_years", teacher != null ? str(teacher, "teaching_experience") : "");
        o.add("qualifications_highest_lowest", new JsonArray());
        for (String key : new String[]{"presenter_url", "recording_url", "video_source", "video_id", "youtube_url", "youtube_obs_key",
                "inhouse_teacher_url", "inhouse_student_url", "icon", "wiziq_session_type", "lecture_path"}) {
            o.addProperty(key, "");
        }
        o.addProperty("language_id", "");
        o.addProperty("language_name", str(batch, "batch_language"));
        o.addProperty("current_server_time", now.format(DATE_TIME));
        o.addProperty("session_type", "live");
        return o;
    }

    /** get_emp_details {emp_code, school_id}: the teacher with that code at that school. */
    private JsonObject employee(Request r) {
        for (JsonElement f : arr(store.courses, "faculty")) {
            JsonObject teacher = f.getAsJsonObject();
            if (r.param("emp_code").equalsIgnoreCase(str(teacher, "emp_code")) && r.param("school_id").equals(str(teacher, "school_id"))) {
                JsonObject o = status("1", "Teacher details");
                o.addProperty("faculty_name", str(teacher, "faculty_name"));
                o.addProperty("faculty_profile_pic", str(teacher, "faculty_profile_pic"));
                o.addProperty("subject_name", str(teacher, "subject_name"));
                return o;
            }
        }
        return status("0", "No teacher with this code at this school");
    }

    // ---- api/v1.0/get_notices, get_notice_count, update_notice_status {user_id, school_id, section_id, notice_id}

    /** The notices of the section, newest first, each with whether the user has read it. */
    private List<JsonObject> sectionNotices(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        JsonArray read = user != null && user.has("notices_read") ? user.getAsJsonArray("notices_read") : new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement n : arr(store.courses, "notices")) {
            JsonObject notice = n.getAsJsonObject();
            if (user == null || !r.param("school_id").equals(str(notice, "school_id")) || !r.param("section_id").equals(str(notice, "section_id"))) {
                continue;
            }
            JsonObject teacher = faculty(str(notice, "faculty_user_id"));
            JsonObject o = new JsonObject();
            for (String key : new String[]{"notice_id", "title", "message", "reference_link", "attachment_type"}) {
                o.addProperty(key, str(notice, key));
            }
            o.addProperty("faculty_name", teacher != null ? str(teacher, "faculty_name") : "");
            o.addProperty("announced", LocalDate.now().minusDays(Long.parseLong(str(notice, "days_ago", "0"))).atTime(9, 0).format(DATE_TIME));
            o.addProperty("read_status", read.contains(notice.get("notice_id")) ? "1" : "0");
            found.add(o);
        }
        found.sort((a, b) -> str(b, "announced").compareTo(str(a, "announced")));
        return found;
    }

    private Object notices(Request r) {
        JsonArray list = new JsonArray();
        sectionNotices(r).forEach(list::add);
        JsonObject o = status(list.size() > 0 ? "1" : "0", list.size() + " notices");
        o.add("notices", list);
        return o;
    }

    private Object noticeCount(Request r) {
        int unread = 0;
        for (JsonObject n : sectionNotices(r)) {
            unread += str(n, "read_status").equals("0") ? 1 : 0;
        }
        JsonObject o = status("1", unread + " unread notices");
        o.addProperty("notice_count", String.valueOf(unread));
        return o;
    }

    /** update_notice_status {user_id, notice_id, read_status "1"}: the notice is read by the user. */
    private Object noticeRead(Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        boolean known = false;
        for (JsonElement n : arr(store.courses, "notices")) {
            known |= r.param("notice_id").equals(str(n.getAsJsonObject(), "notice_id"));
        }
        if (user == null || !known) {
            return status("0", "No such notice");
        }
        synchronized (store) {
            if (!user.has("notices_read")) {
                user.add("notices_read", new JsonArray());
            }
            JsonArray read = user.getAsJsonArray("notices_read");
            if (!read.contains(AppServer.Json.p(r.param("notice_id")))) {
                read.add(r.param("notice_id"));
            }
        }
        return status("1", "Notice read");
    }
}
