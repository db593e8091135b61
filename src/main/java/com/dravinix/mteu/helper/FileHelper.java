/*
 * Reads and writes whole files as UTF-8 text. readFile decodes all the bytes at once, writeString
 * replaces any existing content, and IOExceptions go to the caller.
 */
package com.dravinix.mteu.helper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Whole-file text reads and writes, in UTF-8.
 */
public class FileHelper {

    public static String readFile(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    public static void writeString(Path path, String text) throws IOException {
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }
}
