/*
 * For each listed res drawable-xhdpi folder, main prints the PNG names found under it, then copies
 * the folder's direct entries into common/drawable-xhdpi and deletes them from the source folder.
 * addGetUrlParameter is a standalone helper that appends a query pair to a URL and keeps any
 * fragment last.
 */
package net.duohuo.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class MyClass {
    String basePath = ClassLoader.getSystemResource("").toString();

    /**
     * Relative res root. Every path is joined to it with backslash separators, so the paths
     * resolve against the working directory.
     */
    private static String name = ".\\app\\src\\main\\res\\".trim();

    /**
     * Recurses into subdirectories and prints names ending in png. f must be a directory, because
     * its listFiles result is iterated without a check.
     */
    public static void showDirectory(File f){
        for (File _f : f.listFiles()){
            if (_f.isDirectory()){
                showDirectory(_f);
            }else{
                if (_f.getName().endsWith("png")){
                    System.out.println(_f.getName());
                }
            }
        }
    }

    /**
     * Returns url unchanged if it already contains query anywhere. Otherwise it inserts query
     * before the first '#', joined by '&' if a '?' comes before it, else by '?'. Example:
     * "a?x=1#top" with "y=2" gives "a?x=1&y=2#top".
     */
    public static String addGetUrlParameter(String url, String query) {
        if(url.contains(query))
            return url;

        if(url.contains("#")) {
            String[] ff = url.split("#", 2);
            return ff[0] + ( ff[0].contains("?") ? "&" : "?") + query
                    + "#" + ff[1];
        } else {
            return url + ( url.contains("?") ? "&" : "?") + query;
        }
    }

    public static void main(String[] args) {

        List<File> fileList = new ArrayList<>();
        File f = new File(name + "chat\\drawable-xhdpi");

        System.out.println(ClassLoader.getSystemResource("").toString());

        fileList.add(f);


        fileList.add(new File(name + "circle\\business\\drawable-xhdpi"));
        fileList.add(new File(name + "circle\\clockin\\drawable-xhdpi"));
        fileList.add(new File(name + "circle\\common\\drawable-xhdpi"));
        fileList.add(new File(name + "circle\\show\\drawable-xhdpi"));
        fileList.add(new File(name + "find\\drawable-xhdpi"));
        fileList.add(new File(name + "index\\drawable-xhdpi"));
        fileList.add(new File(name + "login\\drawable-xhdpi"));
        fileList.add(new File(name + "makefriends\\drawable-xhdpi"));
        fileList.add(new File(name + "more\\drawable-xhdpi"));
        fileList.add(new File(name + "user\\drawable-xhdpi"));
        fileList.add(new File(name + "video\\drawable-xhdpi"));

        for (File file : fileList){
            showDirectory(file);

            // Copying runs before deleting, so each file reaches the common folder before its
            // source is removed.
            copyFile(file);
            deleteFile(file);
        }

    }

    /**
     * Deletes only the direct entries. A non-empty subdirectory makes Files.delete throw; the
     * exception is printed and the loop goes on.
     */
    private  static void deleteFile(File file) {
        if (file.isDirectory()){
            for (File _f : file.listFiles()){
                try {
                    Files.delete(Paths.get(_f.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flattens the entries into common/drawable-xhdpi with REPLACE_EXISTING, so when two folders
     * hold the same name, the folder processed later wins.
     */
    public  static void copyFile(File file){
        if (file.isDirectory()){
            for (File _f : file.listFiles()){
                try {
                    Files.copy(Paths.get(_f.getAbsolutePath()), Paths.get(name+"common\\drawable-xhdpi\\"+_f.getName()), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
