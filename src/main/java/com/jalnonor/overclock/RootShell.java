/*
 * Keeps one long-lived "su" process and runs shell commands through it. requestRoot must succeed
 * before exec does anything. Each exec writes the command, then echoes marker lines. It reads
 * stdout up to the finish marker, taking the exit code from the line after its marker. Output and
 * stderr text are kept in fields for the getters.
 */
package com.jalnonor.overclock;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RootShell {
	/**
	 * The three streams and the process stay open after requestRoot succeeds, and every exec
	 * shares them.
	 */
	private DataOutputStream stdin;
	private BufferedReader stdout,stderr;
	private boolean rootGranted=false;
	private int exitCode;
	private Process process;
	private String output;
	private String errorOutput;

	public int exec(String command){
		// Reset first so a call that fails part way reports -1 through getExitCode.
		exitCode=-1;
		if (!rootGranted) return -1;
		try {
			stdin.writeBytes(command+"\n");
			// marker lines carry the exit code and the end of the command's output
			stdin.writeBytes("echo \"\nexitcode!!!\n$?\"\n");
			stdin.writeBytes("echo \"finish!!!\"\n");
			stdin.flush();
			int exitcode=-1;
			String buffer="";
			// readLine returns null once the shell's output ends. The resulting exception is
			// swallowed below, and exec returns -1.
			while(true){
				String line=stdout.readLine();
				if (line.equals("exitcode!!!")) {
					line=stdout.readLine();
					exitcode=Integer.parseInt(line);
				}
				else if (line.equals("finish!!!")) break;
				else buffer+=line+"\n";
			}
			// On a non-zero exit code only stderr lines already waiting are collected, joined by
			// spaces, and output keeps its previous value.
			if (exitcode!=0){
				try {
					errorOutput="";
					while (stderr.ready()){
						errorOutput=errorOutput+stderr.readLine()+" ";  
					}
				} catch (IOException ignored) {
				}
			}else if (buffer.length()>=2){
				// The marker echo adds one empty line, so the buffer ends in two newlines. For a
				// command that prints "abc", the buffer is "abc\n\n", and dropping two characters
				// leaves "abc".
				output=buffer.substring(0,buffer.length()-2);
			}else{
				// A silent command leaves only that empty line, so its output is empty.
				output="";
			}
            exitCode=exitcode;
            return exitcode;
		}catch(Exception ignored) { }
		return exitCode;
	}

	/**
	 * Asks the fresh shell for $? and parses the single reply line. It gives -1 if the write or
	 * read throws, or if no line comes back.
	 */
	private int readExitCode(){
		String line;
		int exitcode=-1;
		try{
			stdin.writeBytes("echo $?\n");
			stdin.flush();
			line=stdout.readLine();
		}catch(Exception e) { return exitcode; }
		if (line!=null) exitcode=Integer.parseInt(line);
		return exitcode;
	}

	/**
	 * Once granted, later calls return at once without starting a second shell.
	 */
	public boolean requestRoot(){
		if (rootGranted) return true;
		try {
			process=Runtime.getRuntime().exec("su"); 
		} catch (Exception e) { return false; }
		stdout=new BufferedReader(new InputStreamReader(process.getInputStream()));
        stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        stdin=new DataOutputStream(process.getOutputStream());
		// A reply of 0 shows the su shell started and is taking commands. Anything else closes all
		// three streams and destroys the process, so a later call can start over.
		int exitcode=readExitCode();
		if (exitcode!=0){
			if (stdin!=null){
				try { stdin.close();} catch (IOException ignored) { }
				stdin=null;        
			}
			if (stdout!=null){
				try { stdout.close();} catch (IOException ignored) { }
				stdout=null;   
			}
			if (stderr!=null){
				try { stderr.close();} catch (IOException ignored) { }
				stderr=null;  
			}
			if (process!=null){
				process.destroy();
				process=null;
			}
			return false;
		}
		rootGranted=true;
		return true;
	}

	public String getOutput() { return output; }
	public String getErrorOutput() { return errorOutput; }
	public int getExitCode(){
		return exitCode; 
	}
}
