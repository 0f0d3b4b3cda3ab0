/*
 * Checks settings that must hold across a restart: restartWith edits config.yml on disk, shuts the
 * server down and builds a new one over the same temporary folder.
 */
package uk.co.brirorel.autoanswer;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AutoAnswerTest {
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

    /**
     * An absent from leaves the file as it was.
     */
    void restartWith(String from, String to) throws Exception {
        var config = folder.getRoot().toPath().resolve("AutoAnswer/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        server.shutdown();
        start();
    }

    @Test
    public void keepsEditsAndAnswersWithCancelChatOff() throws Exception {
        assertFalse(server.chat(steve, "Can I be staff?"));
        restartWith("Cancel Chat: true", "Cancel Chat: false");
        assertTrue(server.chat(steve, "can i be staff"));
        // restartWith replaced steve, so this counts only the reply after the restart.
        assertEquals(1, steve.received.size());
    }

    @Test
    public void eachQuestionCountsItsOwnWordsButNotOps() throws Exception {
        // Question2 is added with no Min Words; the mixed line and the op's question together must
        // give one reply, the staff answer.
        restartWith("Number of Questions: 1", "Number of Questions: 2\nQuestion2:\n  Key Words: [rules]\n  Answer: Be kind.");
        server.chat(steve, "can i be staff? rules");
        steve.setOp(true);
        assertTrue(server.chat(steve, "can i be staff"));
        assertEquals(1, steve.received.size());
        assertTrue(steve.received.get(0).endsWith("future!"));
    }
}
