package com.ixtatia.d4u.android.testing;

import com.google.gson.Gson;
import com.ixtatia.d4u.android.BuildConfig;
import com.ixtatia.d4u.backend.BackendServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the backend stand-in at the DEBUG server address on a copy of the test data
 * (src/test/resources/backend), which a test may change with {@link #write}.
 */
public class BackendRule extends ExternalResource {
    private static final File DATA = new File("src/test/resources/backend");
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        File[] files = DATA.listFiles();
        for (File file : files) {
            Files.copy(file.toPath(), new File(folder.getRoot(), file.getName()).toPath());
        }
        server = BackendServer.start(folder.getRoot(), URI.create(BuildConfig.DEBUG_SERVER).getPort());
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    public BackendServer getServer() {
        return server;
    }

    /** The objects of a test data file, as the app reads them from the server's answer. */
    public <T> List<T> read(String name, Class<T[]> type) throws IOException {
        String json = new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    public void write(String name, String content) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
}
