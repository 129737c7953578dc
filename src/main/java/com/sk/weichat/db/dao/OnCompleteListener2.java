package com.sk.weichat.db.dao;

/** Progress and end of a batch write to the database. */
public interface OnCompleteListener2 {
    void onLoading(int progressRate, int sum);

    void onCompleted();
}
