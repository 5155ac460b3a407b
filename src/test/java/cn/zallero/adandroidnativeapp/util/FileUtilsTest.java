package cn.zallero.adandroidnativeapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileTypeGoesByTheLastExtensionInAnyCase() {
        assertEquals(0, FileUtils.getFileType("a.b.JPG"));
        assertEquals(0, FileUtils.getFileType("poster.png"));
        assertEquals(1, FileUtils.getFileType("clip.Mp4"));
        assertEquals(1, FileUtils.getFileType("avi"));
        assertEquals(-1, FileUtils.getFileType("notes.txt"));
        assertEquals(-1, FileUtils.getFileType(""));
    }

    @Test
    public void rootFilesAreTheTopLevelMediaOnly() throws Exception {
        folder.newFile("a.jpg");
        folder.newFile("b.MP4");
        folder.newFile("notes.txt");
        folder.newFolder("sub", "inner");
        folder.newFile("sub/c.png");
        List<String> names = new ArrayList<>();
        for (File file : FileUtils.getRootFiles(folder.getRoot().getPath())) {
            names.add(file.getName());
        }
        Collections.sort(names);
        assertEquals(List.of("a.jpg", "b.MP4"), names);
        assertEquals(0, FileUtils.getRootFiles(new File(folder.getRoot(), "missing").getPath()).size());
    }
}
