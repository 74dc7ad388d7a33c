package com.jalremex.bsbb.request;

import com.jalremex.bsbb.util.Logger;

import java.io.File;
import java.util.List;

class ImageCompressCallback implements com.zxy.tiny.callback.FileCallback {
    final BasePresenter presenter;
    final int index;
    final List files;

    ImageCompressCallback(BasePresenter presenter, int index, List files) {
        this.presenter = presenter;
        this.index = index;
        this.files = files;
    }

    /**
     * A compressed file at outfile is uploaded, and its URL goes into presenter.paths; a failed
     * compression adds nothing, like a failed upload.
     */
    @Override
    public void callback(boolean isSuccess, String outfile) {
        Logger.getInstance().error(" outfile = " + outfile);
        if (!isSuccess) return;
        presenter.uploadFile(presenter.paths, new File(outfile), index, files.size());
    }
}
