/*
 * Checks uploading end to end against the test server. After login, the upload token's link
 * address must point at the server. FileUploadUtils then uploads a five-byte temp file under a
 * key. The last emitted bean must be complete, and its URL must end in the key under files/ and
 * serve back exactly the bytes written.
 */
package com.allavex.main.upload;

import com.allavex.AppTest;
import com.allavex.main.BaseServiceApi;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.QiniuTokenBean;
import com.allavex.main.manager.UserStatusManager;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class UploadTest extends AppTest {

    @Test
    public void uploadedFileIsCompleteAndServedBackAtItsUrl() throws Exception {
        UserStatusManager.saveToken(server().login("13900000001"));
        List<QiniuTokenBean> tokens = new ArrayList<>();
        NetWorkBase.getService(BaseServiceApi.class).getQiniuToken().subscribe(tokens::add);
        assertTrue(tokens.get(0).getLinkAddress().startsWith(server().baseUrl()));

        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        List<UploadFileBean> last = new ArrayList<>();
        FileUploadUtils.getInstance().uploadFile(file, "avatar/13900000001.png").subscribe(last::add);
        // Only the last emitted bean is checked, because earlier emissions need not be complete.
        await(() -> !last.isEmpty() && last.get(last.size() - 1).isComplete());
        String url = last.get(last.size() - 1).getFileUrl();
        assertTrue(url.endsWith("files/avatar/13900000001.png"));
        // The file is fetched over HTTP, byte by byte, and compared with what was written.
        try (java.io.InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                out.write(b);
            }
            assertArrayEquals(bytes, out.toByteArray());
        }
    }
}
