package app.util.process;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

/**
 * Process related utils.
 */

public class ProcessUtils {

    public static int myPid() {
        return android.os.Process.myPid();
    }

    /**
     * Get the process name of the given {@code pid} from {@code /proc} file. Format should be {@code "/proc/" +
     * pid + "/cmdline"}.
     *
     * @param pid process id
     * @return the process name, or {@code "unknown_process_name"} if an error occurs
     * @see #getProcessName(Context, int)
     */
    public static String getProcessNameFromProc(int pid) {
        // Any failure yields the sentinel string. That includes a missing or unreadable file, and
        // an empty file, where readLine returns null and trim throws.
        try {
            File file = new File("/proc/" + pid + "/cmdline");
            try (BufferedReader cmdlineReader = new BufferedReader(new FileReader(file))) {
                String processName = cmdlineReader.readLine().trim();
                return processName;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "unknown_process_name";
    }

    /**
     * Get the process name of the given {@code pid}. It first reads the name from {@code /proc}; if that fails,
     * the {@code context} is used to query the system service for the {@code RunningAppProcessInfo} with the
     * given process id and its {@code processName} is returned.
     *
     * @param context the context used to obtain the activity service
     * @param pid     the process id
     * @return the process name, or {@code "unknown_process_name"} if an error occurs
     */
    public static String getProcessName(Context context, int pid) {
        String processName = getProcessNameFromProc(pid);
        // Falls back only on the exact sentinel string. It then scans the running processes for a
        // matching pid.
        if ("unknown_process_name".equals(processName)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();

            // Returns the sentinel when the list is null or when no process has this pid.
            if (processList == null) {
                return "unknown_process_name";
            } else {
                for (ActivityManager.RunningAppProcessInfo process : processList) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        } else {
            return processName;
        }
        return "unknown_process_name";
    }

}
