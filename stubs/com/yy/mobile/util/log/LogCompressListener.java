// Stand-in for the host's log packer: hears where the packed logs went, or why packing failed.
package com.yy.mobile.util.log;

public interface LogCompressListener {
    void onCompressError(int errNo);

    void onCompressFinished(String packPath);
}
