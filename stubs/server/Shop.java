package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.AppServer.Request;

import static server.AppServer.Json.status;

/**
 * The app server stand-in's store (part of the stand-in server, see {@link AppServer}): every user
 * is unsubscribed and nothing can be bought; payment, checksum, voucher and offer requests are
 * refused, no EMI order exists, and a user's subscription list holds only what a test's own call
 * to {@link Store#subscribe} put there.
 */
final class Shop {

    private Shop() {
    }

    static void register(AppServer server) {
        server.route(Shop::subscriptionStatus, "usersubscriptionstatus");
        server.route(r -> status("0", "Payments are not available"), "paymentprocess", "paymentgateway");
        server.route(r -> status("0", "Invalid voucher code"), "applyvouchercode");
        server.route(r -> status("0", "No offers available"), "generatecoupon");
        server.route(r -> status("0", "Payments are not available"), "generatechecksum", "verifychecksum");
        server.route(r -> subscriptionList(server.store, r), "usersubscriptionlist");
        server.route(r -> emiOrders(server.store, r), "emloan");
    }

    /** usersubscriptionlist?user_id=: [{board_id, class_id, subject_ids}] of the user's paid subscriptions. */
    private static Object subscriptionList(Store store, Request r) {
        JsonObject user = store.userById(r.param("user_id"));
        synchronized (store) {
            return user != null && user.has("subscriptions") ? user.getAsJsonArray("subscriptions").deepCopy() : new JsonArray();
        }
    }

    /** emloan?user_id=: the user's orders paid in instalments, none as nothing can be bought. */
    private static Object emiOrders(Store store, Request r) {
        if (store.userById(r.param("user_id")) == null) {
            return status("0", "User not found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("info", "You have no orders");
        o.add("orders", new JsonArray());
        return o;
    }

    /** usersubscriptionstatus?user_id=: status "0", no package active, in the shape Check_Subscription reads. */
    private static Object subscriptionStatus(Request r) {
        JsonObject o = status("0", "You have no active subscription");
        o.addProperty("validity_date_in_ms", "0");
        o.addProperty("server_date_in_ms", String.valueOf(System.currentTimeMillis()));
        o.addProperty("package_name", "");
        o.addProperty("isFreePackActive", "0");
        o.addProperty("isSubscribePackActive", "0");
        o.addProperty("mentorship_status", "0");
        o.addProperty("avail_live_free_days", "0");
        o.addProperty("board_class_subscription", 0);
        o.addProperty("one_time_subscription_status", false);
        JsonObject iball = new JsonObject();
        iball.addProperty("iball_user", "0");
        iball.addProperty("is7DaysIballActive", "0");
        iball.addProperty("is90DaysIballActive", "0");
        iball.addProperty("class_id_90_days_pack", "");
        o.add("iball_data", iball);
        JsonObject ntsee = new JsonObject();
        ntsee.addProperty("is_ntse_enable", "0");
        JsonObject banner = new JsonObject();
        banner.add("ntsee", ntsee);
        o.add("banner_data", banner);
        o.add("sah_package_status", new JsonArray());
        o.add("foundation_package_status", new JsonArray());
        o.add("bridge_package_status", new JsonArray());
        o.addProperty("sah_live_session_seen_count", 0);
        return o;
    }
}
