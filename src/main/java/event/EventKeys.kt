/*
 * Shared key strings, so posters and observers use the same text; a mistyped literal would
 * silently match nothing. Each value equals its constant's name.
 */
package event

/** Keys of the events on bus.MessageBus. */
object EventKeys {
    const val base_url_refresh = "base_url_refresh"
    const val diamond_refresh = "diamond_refresh"
    const val pay_destroy = "pay_destroy"
    const val refresh_member_action = "refresh_member_action"
    const val script_draft_save_success = "script_draft_save_success"
    const val script_img_create_refresh = "script_img_create_refresh"
    const val script_msg_send = "script_msg_send"
    const val script_my_refresh = "script_my_refresh"
    const val script_refresh = "script_refresh"
    const val script_save_success = "script_save_success"
    const val script_user_info_refresh = "script_user_info_refresh"
}
