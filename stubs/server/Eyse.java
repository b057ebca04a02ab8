package server;

import com.google.gson.JsonObject;

import server.AppServer.Endpoint;
import server.AppServer.Request;

import static server.AppServer.Json.status;

/**
 * The app server stand-in's scholarship exam endpoints (eyse, eysepreparation, mongoEyse,
 * emat-test and getdashboarddata's update_eyse_slot; part of the stand-in server, see
 * {@link AppServer}). A student takes the exam, its preparation material, its slot and its
 * reports once enrolled, and enrolment is a purchase (paymentprocess with request_type
 * eyse_enrolment), which the store here always refuses: so every student of the request is
 * answered as not enrolled. Other getdashboarddata actions go to the endpoint registered before.
 */
final class Eyse {

    private final Store store;
    private final Endpoint dashboardBefore;

    private Eyse(Store store, Endpoint dashboardBefore) {
        this.store = store;
        this.dashboardBefore = dashboardBefore;
    }

    static void register(AppServer server) {
        Eyse e = new Eyse(server.store, server.endpoint("getdashboarddata"));
        server.route(e::exam, "eyse", "eysepreparation", "mongoeyse", "emat-test");
        server.route(e::dashboardData, "getdashboarddata");
    }

    /** Every action (take_test_detail, eyes_submit_question, eyes_reports_dashboard, eyse_preparation_material ...). */
    private Object exam(Request r) {
        String userId = r.anywhere("user_id");
        if (store.userById(userId) == null) {
            return status("0", "User not found");
        }
        JsonObject o = status("0", "You are not enrolled in the exam. Enrol to take it and see its reports.");
        o.addProperty("action", r.param("action"));
        o.addProperty("is_enrolled", "0");
        return o;
    }

    /** update_eyse_slot {user_id, date, slot}: a slot is booked at enrolment, so there is none to change. */
    private Object dashboardData(Request r) throws Exception {
        if (!r.param("action").equals("update_eyse_slot")) {
            return dashboardBefore != null ? dashboardBefore.handle(r) : status("0", "Unknown action: " + r.param("action"));
        }
        return exam(r);
    }
}
