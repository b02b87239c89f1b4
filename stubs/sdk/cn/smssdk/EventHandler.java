// Stand-in for MobTech's SMSSDK (not served by any registry): receives the results of SMSSDK calls
// (on the main thread in this stand-in).
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
