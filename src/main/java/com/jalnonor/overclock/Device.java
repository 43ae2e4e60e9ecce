/*
 * Reads and writes CPU, GPU, block-scheduler and governor settings held as text in proc and sysfs
 * files, with every path prefixed by root(). Readers go through readFile, which turns a missing
 * file into "unknown", and parseIntSafe, which turns any unparsable text into 0, so callers get 0
 * rather than an exception. Per-level getters read the level count node first, then split a comma
 * list and index into it only when its length matches. Every write funnels through writeSysfs, and
 * the per-level setters go through writeSecureProcNode, which writes a key node before the value
 * passed through native complex2.
 */
package com.jalnonor.overclock;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the overclock driver's nodes under /proc/jalnonor/overclock and cpu0's cpufreq files
 * directly, while every write goes through a root shell echo. Readers are static; writers need an
 * instance for the shell.
 */
public class Device {

    public static String TAG = "Device(jalnonor overclock)";
    protected RootShell shell;
    protected int intVoltageCache = 0;
    protected int coreVoltageCache = 0;
    protected int frequencyCache = 0;
    protected int cpuLevelCache = 0;
    protected int gpuClockCache = 0;
    protected int gpuVoltageCache = 0;

    public Device() {
        if ( shell == null ) {
            shell = new RootShell();
        }
    }

    /**
     * The tree that every absolute path is read, written and tested under: the DEVICE_ROOT
     * environment variable, or empty when it is unset, so a phone uses its own paths.
     */
    private static String root() {
        // Example: with DEVICE_ROOT=/tmp/dev, readProcNode("level") opens
        // /tmp/dev/proc/jalnonor/overclock/level; when it is unset, it opens
        // /proc/jalnonor/overclock/level.
        final String root = System.getenv("DEVICE_ROOT");
        return root == null ? "" : root;
    }

    /**
     * Returns the whole file with lines joined by "\n" and no trailing newline, or "unknown" when
     * the file cannot be opened. An empty file yields "", and a read error partway keeps the
     * lines read so far.
     */
    private static String readFile(String name) {
        String res = "unknown";
        File f = new File(root() + name);
        DataInputStream in;
        try {
            FileInputStream fstream = new FileInputStream(f);
            in = new DataInputStream(new BufferedInputStream(fstream));
            // An IOException on this first read leaves res as "unknown", the same result as a
            // missing file.
            res = in.readLine();
            if (res == null) res = "";

            String r;
            while ((r = in.readLine()) != null) {
                res += "\n" + r;
            }
            fstream.close();
            in.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        return res;
    }

    private void writeSysfs(String file, String value) {
        // Root is requested on every write, so a caller need not call requestRoot before using a
        // setter.
        shell.requestRoot();
        // The value is wrapped in double quotes and the target gets the same root() prefix the
        // readers use; for example, setMaxFrequency(1200000) runs echo "1200000"  >
        // /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq.
        shell.exec("echo \"" + value + "\"  > " + root() + file + "\n");//append 2nd '>' means append.
    }

    private static String readProcNode(String name) {
        return readFile("/proc/jalnonor/overclock/" + name);
    }

    private void writeProcNode(String name, String value) {
        writeSysfs("/proc/jalnonor/overclock/" + name, value);
    }

    /**
     * The key is the current epoch time in milliseconds, and both writes use the same root echo,
     * so each per-level setter issues two shell commands.
     */
    private void writeSecureProcNode(String name, String value) {
        //a key is written before the encoded value
        writeProcNode("key", String.valueOf(System.currentTimeMillis()));

        // complex2 is a native method, so its library must be loaded before the call or the call
        // fails with UnsatisfiedLinkError; the JVM ignores later loads of the same name.
        System.loadLibrary("overclock");
        writeProcNode(name, complex2(value));
    }

    public static String getError() {
        String res = readProcNode("error");
        // readFile already maps a missing node to "unknown", so this "unknow" fallback appears
        // only when the node exists but is empty.
        return (res.length() > 0) ? res : "unknow";
    }

    public static String getVersion() {
        String res = readProcNode("version");
        return (res.length() > 0) ? res : "unknow";
    }

    public static int getLevel() {
        // A node holding "3" gives 3; a missing node reads as "unknown" and parses to 0, which
        // makes every per-level CPU getter return 0.
        return parseIntSafe(readProcNode("level"));
    }

    /**
     * The level count and the comma list are read separately, and the result is 0 unless the index
     * is in range and the list has exactly that many entries. Example: level 3 and frequency
     * "200,400,800" give getFrequency(2) = 800, while a four-entry list, or an entry with a space
     * such as " 400", gives 0.
     */
    public static int getFrequency(int level) {
        int res = 0;
        int total = getLevel();
        if (level >= 0 && level < total) {
            String[] freqs = readProcNode("frequency").split(",");
            if (freqs.length == total) {
                res = parseIntSafe(freqs[level]);
            }
        }

        return res;
    }

    public static String getFrequencies() {
        return readProcNode("frequency");
    }

    /**
     * Uses the same checks as getFrequency, against the int_voltage list and the CPU level count.
     */
    public static int getIntVoltage(int level) {
        int res = 0;
        int total = getLevel();
        if (level >= 0 && level < total) {
            String[] voltages = readProcNode("int_voltage").split(",");
            if (voltages.length == total) {
                res = parseIntSafe(voltages[level]);
            }
        }
        return res;
    }

    public static String getIntVoltages() {
        return readProcNode("int_voltage");
    }

    public static int getCoreVoltage(int level) {
        int res = 0;
        int total = getLevel();
        if (level >= 0 && level < total) {
            String[] voltages = readProcNode("core_voltage").split(",");
            if (voltages.length == total) {
                res = parseIntSafe(voltages[level]);
            }
        }
        return res;
    }

    public static String getCoreVoltages() {
        return readProcNode("core_voltage");
    }

    public static int getGpuLevelCount() {
        return parseIntSafe(readProcNode("gpu_level"));
    }

    /**
     * The bound is gpu_level, not the CPU level node, so the GPU table can differ in length from
     * the CPU one; the list length must still equal that count.
     */
    public static int getGpuClock(int level) {
        int res = 0;
        int total = getGpuLevelCount();
        if (level >= 0 && level < total) {
            String[] clocks = readProcNode("gpu_clock").split(",");
            if (clocks.length == total) {
                res = parseIntSafe(clocks[level]);
            }
        }

        return res;
    }

    public static String getGpuClocks() {
        return readProcNode("gpu_clock");
    }

    public static int getGpuVoltage(int level) {
        int res = 0;
        int total = getGpuLevelCount();
        if (level >= 0 && level < total) {
            String[] voltages = readProcNode("gpu_voltage").split(",");
            if (voltages.length == total) {
                res = parseIntSafe(voltages[level]);
            }
        }
        return res;
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects: null, "", "unknown", surrounding spaces, a
     * multi-line value, or a number beyond int range such as "3000000000". A real 0 and a failure
     * therefore look the same.
     */
    public static int parseIntSafe(String s) {
        int res = 0;
        try {
            res = Integer.parseInt(s);
        } catch (NumberFormatException e) {
        }

        return res;
    }

    public static String getGpuVoltages() {
        return readProcNode("gpu_voltage");
    }

    public static int getMaliGpuClock() {
        return parseIntSafe(readFile("/sys/module/mali/parameters/mali_gpu_clk"));
    }

    /**
     * Sorts the kernel into 1 to 4 from two tests. ft is whether ftrace_enabled exists. fp is true
     * when function_graph exists, or when the kallsyms scan did not meet unwind_init before
     * _einittext. The results are 1 for ft and fp, 2 for ft only, 3 for fp only, and 4 for
     * neither.
     */
    public static int getDriverType() {
        final File ftenabled = new File(root() + "/proc/sys/kernel/ftrace_enabled");
        final File ftfile = new File(root() + "/sys/kernel/debug/tracing/function_graph");
        final File syms = new File(root() + "/proc/kallsyms");

        boolean ft = ftenabled.exists();
        boolean graph = ftfile.exists();
        boolean unwind = false;

        // Scanning stops at the first line ending in either symbol; a kallsyms that cannot be read
        // leaves unwind false, which makes fp true.
        try (BufferedReader br = new BufferedReader(new FileReader(syms))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.endsWith(" _einittext")) {
                    break;
                } else if (line.endsWith(" unwind_init")) {
                    unwind = true;
                    break;
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // fp holds unless unwind_init appears before _einittext
        boolean fp = graph || !unwind;

        // Example: ftrace_enabled present, no function_graph, and unwind_init listed before
        // _einittext give ft true and fp false, so the result is 2.
        if (ft && fp) {
            return 1;
        }

        if (ft) {
            return 2;
        }

        if (fp) {
            return 3;
        }

        return 4;
    }

    public static String getGovernor() {
        return readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
    }

    public final void setGovernor(String gov) {
        writeSysfs("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", gov);
    }

    public static int getMaxFrequency() {
        int maxFreq = parseIntSafe(readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
        // A missing, empty or unparsable scaling_max_freq gives 0, and then the hardware limit
        // from cpuinfo_max_freq is returned instead.
        return (maxFreq > 0) ? maxFreq : getCpuMaxFrequency();
    }

    public static int getMinFrequency() {
        return parseIntSafe(readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq"));
    }

    public static int getCpuMaxFrequency() {
        return parseIntSafe(readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
    }

    public static int getCpuCurFrequency() {
        return parseIntSafe(readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_cur_freq"));
    }

    public static int getCurFrequency() {
        return parseIntSafe(readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
    }

    //keep order from top level
    public static int[] getTimeInState() {
        // Each line is read as "frequency time"; only the first field is kept, the times are
        // dropped, and the frequencies come back highest first. Example: "100000 5\n400000
        // 9\n200000 0" gives [400000, 200000, 100000].
        String res = readFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state");
        String[] states = res.split("\n");
        // A missing file reads as "unknown", a line with one field, so the result is an empty
        // array. null comes only when split yields nothing, as for a file of two empty lines that
        // reads as "\n".
        if (states.length > 0) {
            ArrayList<Integer> freqlist = new ArrayList<Integer>();
            for (int i = 0; i < states.length; i++) {
                String[] fields = states[i].split(" ");
                // Lines with fewer than two space-separated fields are skipped; a line whose
                // frequency does not parse still adds 0.
                if (fields.length >= 2) {
                    freqlist.add(parseIntSafe(fields[0]));
                }
            }

            Collections.sort(freqlist);
            Collections.reverse(freqlist);
            int[] time_in_state = new int[freqlist.size()];
            for (int i = 0; i < time_in_state.length; i++) {
                time_in_state[i] = freqlist.get(i).intValue();
            }
            return time_in_state;
        }
        return null;
    }

    public static String[] getAvailableGovernors() {
        return readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors").split(" ");
    }

    public static String[] getSchedulers(String mountpoint) {
        // Entries are separated by single spaces, and brackets are stripped from the bracketed
        // one, so "noop [cfq] deadline" gives {noop, cfq, deadline}; a missing file gives
        // {"unknown"}.
        String res = readFile("/sys/block/" + mountpoint + "/queue/scheduler");
        String[] schedulers = res.split(" ");
        for (int i = 0; i < schedulers.length; i++) {
            if (schedulers[i].startsWith("[") && schedulers[i].endsWith("]")) {
                schedulers[i] = schedulers[i].replace("[", "");
                schedulers[i] = schedulers[i].replace("]", "");
            }
        }
        return schedulers;
    }

    /**
     * Returns the first bracketed entry without its brackets, such as "cfq" for "noop [cfq]
     * deadline", or "unknown" when no entry is bracketed, which includes a missing file.
     */
    public static String getActiveScheduler(String mountpoint) {
        String res = readFile("/sys/block/" + mountpoint + "/queue/scheduler");
        String[] schedulers = res.split(" ");
        for (int i = 0; i < schedulers.length; i++) {
            if (schedulers[i].startsWith("[") && schedulers[i].endsWith("]")) {
                schedulers[i] = schedulers[i].replace("[", "");
                schedulers[i] = schedulers[i].replace("]", "");

                return schedulers[i];
            }
        }
        return "unknown";
    }

    public final void setScheduler(String mountpoint, String scheduler) {
        writeSysfs("/sys/block/" + mountpoint + "/queue/scheduler", scheduler);
    }

    public final void setMaxFrequency(int freq) {
        writeSysfs("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", String.valueOf(freq));
    }

    public final void setMinFrequency(int freq) {
        writeSysfs("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq", String.valueOf(freq));
    }

    public final void setGpuClock(int level, int clock) {
        // The level and clock travel as one space-separated value; level 2 at 266 sends "2 266"
        // before complex2 transforms it.
        writeSecureProcNode("gpu_clock", level + " " + clock);
    }

    public final void setGpuVoltage(int level, int voltage) {
        writeSecureProcNode("gpu_voltage", level + " " + voltage);
    }

    /**
     * Per-level setters in the form of setGpuClock; the frequency is in kHz.
     */
    public final void setFrequency(int level, int freq) {
        writeSecureProcNode("frequency", level + " " + freq);
    }

    public final void setCoreVoltage(int level, int voltage) {
        writeSecureProcNode("core_voltage", level + " " + voltage);
    }

    public final void setIntVoltage(int level, int voltage) {
        writeSecureProcNode("int_voltage", level + " " + voltage);
    }

    public final void setFrequency(int freq) {
        writeSecureProcNode("frequency", 0 + " " + freq);
    }

    /**
     * Asks the shell for root; no module file is checked here.
     */
    public final boolean requestRoot() {
        return shell.requestRoot();
    }

    /**
     * Returns the first of the two directories holding at least one entry that KoFileFilter
     * accepts, or /lib/modules when neither does.
     */
    public static String getModulesPath() {
        String path[] = {"/lib/modules", "/system/lib/modules"};
        for (int i = 0; i < path.length; i++) {
            File file = new File(root() + path[i]);
            if (file.isDirectory()) {
                File[] modules = file.listFiles(new KoFileFilter());
                if (modules.length > 0) {
                    //first valid module dir
                    return path[i];
                }
            }
        }
        // Both this fallback and the matched path above are returned without the root() prefix
        // that the directory test used.
        return path[0];
    }

    /**
     * Native method from the overclock library, which writeSecureProcNode loads before calling it;
     * its result is the text written to the driver node.
     */
    public native String complex2(String str);
}
