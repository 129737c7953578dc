package com.welvarix.php.yahu.data.source.entity.usercenter.message;

/**
 * Marks every mail of the given topic ids (joined with commas) as read.
 */
public class BatchReadTopicRequest {
    private final String topicId;

    public BatchReadTopicRequest(String topicId) {
        this.topicId = topicId;
    }
}
