/*
 * Checks a remote endpoint for the newest plugin version and can download it over the plugin's
 * jar. isUpdateAvilable fetches the text for this id, stores it, and reports an update when it
 * differs from the local version, ignoring case. update repeats that check, then streams the file
 * into plugins/<plugin name>.jar. startScheduler runs the check repeatedly off the main thread and
 * either only warns on the console or also downloads, depending on autoUpdate; stopScheduler
 * cancels that task by its stored id.
 */
package de.lanteria.ultimate.spawns.UTILS;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdaterV2 {
    private String id;
    private String version;
    private String respone;
    private JavaPlugin plugin;
    /**
     * Id returned by the scheduler; stopScheduler needs it to cancel the repeating check.
     */
    private int task;
    boolean autoUpdate = false;
    /**
     * Base endpoint, which the system property spawns.updater.url can override; each request
     * appends its query string to it.
     */
    private final String URL = System.getProperty("spawns.updater.url", "http://downloads.plugin-host.example/info.php");

    public UpdaterV2(String version, String id, JavaPlugin plugin){
        this.id = id;
        this.version = version;
        this.plugin = plugin;

    }
    public UpdaterV2(String version, String id, JavaPlugin plugin, boolean autoUpdate){
        this.id = id;
        this.version = version;
        this.plugin = plugin;
        this.autoUpdate = autoUpdate;
    }
    public UpdaterV2 setID(String id){
        this.id = id;
        return this;
    }
    public UpdaterV2 setVersion(String version){
        this.version = version;
        return this;
    }
    /**
     * The first run comes after 5 ticks, then one every 200 ticks, about 10 seconds at 20 ticks
     * per second. The check runs asynchronously, so the network call does not block the server
     * thread.
     */
    public UpdaterV2 startScheduler(){
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        task = Bukkit.getScheduler().scheduleAsyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                if(isUpdateAvilable()){
                    if(autoUpdate){
                        console.sendMessage("Diese version ist veraltet! Neue Version wird gedownloadet... (" + getRespone() + ")");
                        update();
                    }else{
                    console.sendMessage("Diese version ist veraltet! Bitte lade dir die Neuste version herunter! (" + getRespone() + ")");
                    }
                }
            }
        }, 5, 20 * 10);
        return this;
    }
    public UpdaterV2 stopScheduler(){
        Bukkit.getScheduler().cancelTask(task);
        return this;
    }
    /**
     * Checks again before downloading, so each call first makes a version request. The download
     * address is itself fetched as text from the info=dl query and then opened.
     */
    public boolean update(){
        if(isUpdateAvilable()){
            try (ReadableByteChannel byteChannel = Channels.newChannel(new URL(openURL(URL + "?id=" + id + "&info=dl")).openStream());
                 FileChannel fileChannel = new FileOutputStream("plugins/" + plugin.getName() + ".jar").getChannel()) {
                // Writes the downloaded bytes into the jar starting at position 0; opening the
                // FileOutputStream has already emptied the file.
                fileChannel.transferFrom(byteChannel, 0, Long.MAX_VALUE);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

        }else {
            return false;
        }
    }
    public boolean isUpdateAvilable(){
        try {
            checkUpdate(new URL(URL + "?id=" + id));
        } catch (IOException e) {
            ConsoleCommandSender console = Bukkit.getConsoleSender();
            console.sendMessage("Konnte URL: " + URL + "?id=" + id + " Nicht Auflösen!");
            return false;
        }
        // The whole response body is compared, so a version "1.2" with response "1.2" means no
        // update, while "1.3" means one.
        if(!respone.equalsIgnoreCase(version)){
           return true;
        }else
        return false;
    }
    public String getRespone(){
        return respone;
    }
    /**
     * Reads the whole response as UTF-8 in 5000-character chunks and stores it in respone. The
     * reader is closed even if reading throws, and the exception still reaches the caller.
     */
    private void checkUpdate(URL url) throws IOException{
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder(128000);
        try {
            reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
            char[] data = new char[5000];
            int count;
            while((count = reader.read(data)) != -1){
                builder.append(data, 0, count);
            }
        }finally {
            IOUtils.closeQuietly(reader);
        }
        respone = builder.toString();
    }

    /**
     * Uses the same reading loop as checkUpdate but returns the text. A read error is swallowed,
     * and whatever was read before it is returned.
     */
    private String openURL(String url) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder(128000);
        try{
            reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8));
            char[] data = new char[5000];
            int count;
            while ((count = reader.read(data)) != -1) {
                builder.append(data, 0, count);
            }
        } catch (IOException ignored) {

        } finally {
            IOUtils.closeQuietly(reader);
        }
     return builder.toString();
    }


}
