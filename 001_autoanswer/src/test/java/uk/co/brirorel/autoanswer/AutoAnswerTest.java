/*
 * Drives the AutoAnswer plug-in through the stub server: each test gets a fresh server over a
 * temporary folder, joins Steve, then chats, edits config.yml or runs commands and compares what
 * players received. chat returns whether the line stays visible, so assertFalse means the plug-in
 * cancelled it.
 */
package uk.co.brirorel.autoanswer;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AutoAnswerTest {
	/**
	 * Default reply to a staff question; only its bracketed prefix holds the word AutoAnswer,
	 * which startKeepsEdits swaps to check an edited prefix.
	 */
	static final String ANSWER = "\u00a7f[\u00a7bAutoAnswer\u00a7f] No, you cannot be staff at this time, we may be looking for staff in the future!";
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
	 * An absent from leaves the file unchanged without error; the reload runs as the console,
	 * which the stub makes an op.
	 */
	void edit(String from, String to) throws Exception {
		var config = folder.getRoot().toPath().resolve("AutoAnswer/config.yml");
		Files.writeString(config, Files.readString(config).replace(from, to));
		server.dispatchCommand(server.console, "aa reload");
	}

	@Test
	public void startKeepsEdits() throws Exception {
		edit("Prefix: AutoAnswer", "Prefix: Help");
		server.shutdown();
		start();
		server.chat(steve, "can i be staff");
		assertEquals(List.of(ANSWER.replace("AutoAnswer", "Help")), steve.received);
	}

	@Test
	public void answersTheAskerAlone() throws Exception {
		Player alex = server.join("Alex");
		assertFalse(server.chat(steve, "Can I be staff?"));
		assertTrue(server.chat(steve, "can i play"));
		assertEquals(List.of(ANSWER), steve.received);
		assertTrue(alex.received.isEmpty());
	}

	@Test
	public void settingsDecideWhoIsAnswered() throws Exception {
		Player alex = server.join("Alex");
		alex.setOp(true);
		// Ops are not answered by default, so Alex's question stays in chat; Alex gets Steve's
		// answer only once Global Answers is on.
		assertTrue(server.chat(alex, "can i be staff"));
		edit("Global Answers: false", "Global Answers: true");
		edit("Cancel Chat: true", "Cancel Chat: false");
		assertTrue(server.chat(steve, "can i be staff"));
		assertEquals(List.of(ANSWER), alex.received);
		// With the count still 1 the first rules line gets nothing; at 2 it gets Be kind., and
		// once Enabled is false nothing.
		edit("Question1:", "Question2:\n  Key Words: [rules]\n  Min Words: 1\n  Answer: Be kind.\nQuestion1:");
		server.chat(steve, "rules");
		edit("Number of Questions: 1", "Number of Questions: 2");
		server.chat(steve, "rules");
		edit("Enabled: true", "Enabled: false");
		server.chat(steve, "rules");
		assertEquals(List.of(ANSWER, "\u00a7f[\u00a7bAutoAnswer\u00a7f] Be kind."), steve.received);
	}

	@Test
	public void onlyOpsReload() {
		// Both refused calls, reload by a non-op and a bare aa by an op, send the usage line with
		// the label filled in.
		server.dispatchCommand(steve, "aa reload");
		steve.setOp(true);
		server.dispatchCommand(steve, "aa");
		server.dispatchCommand(steve, "aa reload");
		assertEquals(List.of("/aa reload", "/aa reload", "AutoAnswer Config Reloaded!"), steve.received);
	}
}
