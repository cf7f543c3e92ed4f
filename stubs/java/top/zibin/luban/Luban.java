// Stands in for Luban (top.zibin.luban, image compression; not served: JCenter only). Files are handed back as they are, uncompressed.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<File> files = new ArrayList<>();
        private CompressionPredicate filter;
        private OnCompressListener listener;

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public List<File> get() {
            return new ArrayList<>(files);
        }

        public void launch() {
            Handler handler = new Handler(Looper.getMainLooper());
            for (File file : files) {
                handler.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    listener.onStart();
                    if (file.exists()) {
                        listener.onSuccess(file);
                    } else {
                        listener.onError(new java.io.FileNotFoundException(file.getPath()));
                    }
                });
            }
        }
    }
}
