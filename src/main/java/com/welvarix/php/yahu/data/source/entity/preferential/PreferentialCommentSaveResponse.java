package com.welvarix.php.yahu.data.source.entity.preferential;

/**
 * 评论保存response
 */
public class PreferentialCommentSaveResponse {
}
