package com.com.adaptivepractice;

import static org.junit.Assert.assertEquals;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The adaptive practice set is read from the server, each question with its own options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class ModelForAdaptiveQuestionDataTest {

    private static String question(String id, String options) {
        return "{\"questiondata\":{\"questionid\":\"" + id + "\",\"question\":\"Q" + id + "\"},"
                + "\"rightanswerdata\":{\"rightanswer\":[{\"answerid\":\"1\",\"answer\":\"4\"}]},"
                + "\"optiondata\":{\"options\":[" + options + "]}}";
    }

    @Test
    public void aQuestionWithoutOptionsKeepsNoneOfTheQuestionBefore() throws Exception {
        String body = "{\"status\":\"1\",\"title\":\"Numbers\",\"setID\":\"7\",\"content\":{\"data\":["
                + question("1", "{\"optionid\":\"1\",\"optiontext\":\"4\"},{\"optionid\":\"2\",\"optiontext\":\"5\"}")
                + "," + question("2", "") + "]}}";
        HttpServer server = serving(body);
        try {
            ArrayList<Model_For_Adaptive_Question_Data> questions = new Model_For_Adaptive_Question_Data()
                    .getAdaptiveTestData("http://127.0.0.1:" + server.getAddress().getPort() + "/set.json", RuntimeEnvironment.getApplication());
            assertEquals(2, questions.size());
            assertEquals(2, questions.get(0).getList_option_data().size());
            assertEquals(0, questions.get(1).getList_option_data().size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aPracticeQuestionWithoutOptionsKeepsNoneOfTheQuestionBefore() throws Exception {
        String options = "{\"optionid\":\"1\",\"optiontext\":\"4\"},{\"optionid\":\"2\",\"optiontext\":\"5\"}";
        String body = "{\"status\":\"1\",\"message\":\"success\",\"content\":{\"data\":["
                + "{\"questiondata\":{\"questionid\":\"1\"},\"optiondata\":{\"options\":[" + options + "]},\"rightanswerdata\":{\"options\":[" + options + "]}},"
                + "{\"questiondata\":{\"questionid\":\"2\"},\"optiondata\":{\"options\":[]},\"rightanswerdata\":{\"options\":[" + options + "]}}]}}";
        HttpServer server = serving(body);
        try {
            ArrayList<Model_Adaptive_Final> questions = new Model_Adaptive_Final()
                    .getAllQuestionsData(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/set.json");
            assertEquals(2, questions.size());
            assertEquals(2, questions.get(0).getQuestion_list().get(0).getOption_list().size());
            assertEquals(0, questions.get(1).getQuestion_list().get(0).getOption_list().size());
        } finally {
            server.stop(0);
        }
    }

    /** A server on loopback answering /set.json with that body. */
    private static HttpServer serving(String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/set.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
