/*
 * Empty abstract base with only a no-argument constructor. GestureLockLocalDataSource extends it.
 */
package com.welvarix.php.yahu.data.source.local;

public abstract class BaseLocalDataSource {

    public BaseLocalDataSource() {
    }

}
