// Stand-in for me.shaohui.advancedluban.OnMultiCompressListener (AdvancedLuban, shaohui10086), which no registry
// serves.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
