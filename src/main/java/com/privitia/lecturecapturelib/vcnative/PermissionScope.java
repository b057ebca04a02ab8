/*
 * Records where a participant's media permission comes from: not set, set for the whole room, or
 * set for that participant.
 */
package com.privitia.lecturecapturelib.vcnative;

enum PermissionScope {
    NotApplied,
    Room,
    Individual,
}
