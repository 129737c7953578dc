package com.sk.weichat.db.dao;

/** Progress and end of a batch write to the database. */
public interface OnBatchSaveListener {
    void onLoading(int progressRate, int sum);

    void onCompleted();
}
