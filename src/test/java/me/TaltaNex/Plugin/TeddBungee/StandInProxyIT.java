package me.TaltaNex.Plugin.TeddBungee;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each start runs the packaged plug-in in stubs/StandInProxy.java, in a JVM of its own. */
public class StandInProxyIT {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Pings with 5 of 20 players; the update page is unreachable when it is null. */
	private String start(String page) throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress when the
		// child's proxy port is set.
		HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, page.length());
			exchange.getResponseBody().write(page.getBytes(UTF_8));
			exchange.close();
		});
		updates.start();
		// With no page the server is stopped at once, so the plug-in's request has nothing
		// listening and fails, and the handler never touches a null page.
		if (page == null) updates.stop(0);
		Path plugins = Files.createDirectories(folder.getRoot().toPath().resolve("plugins"));
		// Needs the packaged jar in target, so the build must have packaged the plug-in before
		// these tests run.
		Files.copy(Paths.get("target/TeddBungee-1.1.jar"), plugins.resolve("TeddBungee-1.1.jar"));
		String target = new File("target").getAbsolutePath();
		// Drops every class-path entry under target so the child loads the plug-in's classes only
		// from the copied jar in plugins, as a real proxy would.
		String classpath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
				.filter(entry -> !new File(entry).getAbsolutePath().startsWith(target))
				.collect(Collectors.joining(File.pathSeparator));
		// Runs the stub as a single source file, with 5 online and 20 maximum players; the working
		// directory is the temporary folder so the stub's relative plugins path points there.
		Process proxy = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + updates.getAddress().getPort(), "-cp", classpath,
				new File("stubs/StandInProxy.java").getAbsolutePath(), "5", "20")
				.directory(folder.getRoot()).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe, and the
		// text doubles as the failure message if the exit code is not 0.
		String out = new String(proxy.getInputStream().readAllBytes(), UTF_8);
		assertEquals(out, 0, proxy.waitFor());
		updates.stop(0);
		return out;
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/TeddBungee/config.ini");
	}

	@Test
	public void firstStartWritesDefaultsAndRewritesPing() throws Exception {
		String out = start("<html>TeddBungee 1.1</html>");
		String written = new String(Files.readAllBytes(config()), UTF_8);
		assertTrue(written, written.contains("Slot={onlineplayers}/{maxplayers}"));
		assertTrue(written, written.contains("Motd=First Line {newline} Second Line"));
		assertTrue(out, out.contains("*\n[TeddBungee] Not found new version!"));
		assertTrue(out, out.contains("Version: 5/20\nProtocol: 785\n"));
		assertTrue(out, out.contains("First Line \n Second Line"));
	}

	@Test
	public void customSlotWithOutdatedPage() throws Exception {
		Files.createDirectories(config().getParent());
		Files.write(config(), "Slot=&a{onlineplayers} &A{maxplayers} <3\n".getBytes(UTF_8));
		String out = start("<html>TeddBungee 1.2</html>");
		// Traced from the config above: &a becomes §a, &A stays as written, and <3 becomes ❤.
		assertTrue(out, out.contains("Version: §a5 &A20 ❤\nProtocol: 785\n"));
		assertTrue(out, out.contains("First Line \n Second Line"));
		assertTrue(out, out.contains("[TeddBungee] New version is avaliable!"));
	}

	@Test
	public void brokenConfigAndUnreachablePageStillAnswerPings() throws Exception {
		Files.createDirectories(config().getParent());
		// The backslash line is broken input, yet the ping still shows the default slot and MOTD
		// text.
		Files.write(config(), "Motd=Join \\user\n".getBytes(UTF_8));
		String out = start(null);
		assertTrue(out, out.contains("[TeddBungee] Not found new version!"));
		// With the page unreachable, no banner line starting with *--- appears in the output.
		assertFalse(out, out.contains("*---"));
		assertTrue(out, out.contains("Version: 5/20\nProtocol: 785\n"));
		assertTrue(out, out.contains("First Line \n Second Line"));
	}
}
