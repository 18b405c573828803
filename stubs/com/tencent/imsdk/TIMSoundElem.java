// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// a voice element. The sound stays in the file given by setPath; getSoundToFile copies it to the
// file asked for, as the SDK downloads it.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void getSoundToFile(String filePath, TIMCallBack cb) {
        if (path == null || !new File(path).isFile()) {
            TIMManager.post(() -> cb.onError(6004, "sound not found"));
            return;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(filePath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            TIMManager.post(() -> cb.onError(6004, e.getMessage()));
            return;
        }
        TIMManager.post(cb::onSuccess);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
