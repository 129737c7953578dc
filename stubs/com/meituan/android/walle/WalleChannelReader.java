// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served by any
// registry): this app is not built as Walle channel packages, so there is no channel to read and
// getChannelInfo returns null (the callers then use their default channel).
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
