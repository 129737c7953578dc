/*
 * Empty response type with no fields, so it carries no data.
 */
package com.welvarix.php.yahu.data.source.entity.dailymission;

public class ReceiveRedPacketResponse {
}
