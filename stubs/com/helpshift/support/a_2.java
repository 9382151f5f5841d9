/*
 * Stand-in for com.helpshift.support.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import faq.SectionItem;

/**
 * The FAQ data: the search index kept in a file (a), the section and FAQ stores (b, c) and the
 * sections (d()). k() writes a new, empty index.
 */
public class a_2 {
    /** The search index file: c() loads it. */
    public static class IndexFile {
        public final File file;
        public HashMap<String, ArrayList<String>> index = new HashMap<>();

        public IndexFile(File file) {
            this.file = file;
        }

        @SuppressWarnings("unchecked")
        public void c() throws IOException, ClassNotFoundException {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                index = (HashMap<String, ArrayList<String>>) in.readObject();
            }
        }

        public void save() throws IOException {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(index);
            }
        }
    }

    public final IndexFile a;
    public Object b;
    public Object c;
    public final ArrayList<SectionItem> sections = new ArrayList<>();

    public a_2(File indexFile) {
        this.a = new IndexFile(indexFile);
    }

    public ArrayList<SectionItem> d() {
        return new ArrayList<>(sections);
    }

    public void k() {
        a.index = new HashMap<>();
        try {
            a.save();
        } catch (IOException e) {
            a.file.delete();
        }
    }
}
