/*
 * Tests the listener's answers with its own prefix and defaults: each test starts a fresh stub
 * server over a temporary folder and checks the lines Steve receives.
 */
package uk.co.brirorel.autoanswer.listeners;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PlayerListenerTest {
    static final String PREFIX = "[\u00a79AutoAnswer\u00a7f] \u00a7a";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Server server;
    Player steve;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(new File("target/classes"));
        steve = server.join("Steve");
    }

    @Test
    public void answersEachKeyItHolds() throws Exception {
        // A line without keys stays in chat; one with two keys, upper case and punctuated, is
        // cancelled and gets one answer per key in that order.
        assertTrue(server.chat(steve, "hello"));
        assertFalse(server.chat(steve, "RULES and discord?"));
        assertEquals(List.of(PREFIX + "Be kind.", PREFIX + "See the signs at spawn."), steve.received);
    }

    @Test
    public void startWritesAnswersThatReloadTakes() throws Exception {
        var config = folder.getRoot().toPath().resolve("AutoAnswer/config.yml");
        // The reply after the console reload shows the edited file is now used, and this line
        // stays in chat.
        Files.writeString(config, Files.readString(config).replace("Enabled: false", "Enabled: true").replace("kind", "nice"));
        server.dispatchCommand(server.console, "aa reload");
        assertTrue(server.chat(steve, "rules"));
        assertEquals(List.of(PREFIX + "Be nice."), steve.received);
    }
}
