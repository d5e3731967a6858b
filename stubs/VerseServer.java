// Stand-in for the verse server that the app asks for the verse of the day (versetRequest.URL).
// It serves, as JSON, one verse of the verse file it is given, chosen by today's date.
// Run: java stubs/VerseServer.java PORT VERSE_FILE   (one verse a line: surah ayah text)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class VerseServer {

    public static void main(String[] args) throws Exception {
        List<String> verses = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) verses.add(line.trim());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/verset", exchange -> {
            String[] verse = verses.get((int) (LocalDate.now().toEpochDay() % verses.size())).split("\\s+", 3);
            String text = verse[2].replace("\\", "\\\\").replace("\"", "\\\"");
            byte[] body = ("{\"surat\":" + verse[0] + ",\"ayah\":\"" + verse[1] + "\",\"verse\":\"" + text + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("VerseServer on port " + args[0]);
    }
}
