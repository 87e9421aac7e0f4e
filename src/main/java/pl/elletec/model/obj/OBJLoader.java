/*
 * Parses a Wavefront OBJ text file into an Obj and draws it with immediate-mode OpenGL. loadModel
 * fills the Obj's lists in file order. render replays the faces, looking up each corner's indices
 * in those lists. It therefore relies on every index that a face names being present in the file.
 */
package pl.elletec.model.obj;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import org.lwjgl.opengl.GL11;

public class OBJLoader {

    /**
     * Reads v, vt, vn and f lines; a face has three or four corners in the v, v/vt, v//vn or
     * v/vt/vn form. Other lines are skipped.
     */
    public static Obj loadModel(File file) throws FileNotFoundException {
        Obj obj = new Obj();
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            while (scanner.hasNextLine()) {
                // Trimming first makes leading spaces harmless; a blank line splits into one empty
                // token that matches no case.
                String[] parts = scanner.nextLine().trim().split("\\s+");
                switch (parts[0]) {
                    case "v":
                        // floats reads exactly the first three numbers after the keyword; a fourth
                        // w value is dropped, and fewer than three throws
                        // ArrayIndexOutOfBoundsException.
                        obj.vertices.add(floats(parts, 3));
                        break;
                    case "vt":
                        obj.textureCoords.add(floats(parts, 2));
                        break;
                    case "vn":
                        obj.normals.add(floats(parts, 3));
                        break;
                    case "f":
                        // One slot per corner token after "f".
                        int[][] face = new int[parts.length - 1][];
                        for (int i = 0; i < face.length; i++) {
                            String[] indices = parts[i + 1].split("/");
                            // For example, "5//2" splits into "5", "" and "2", giving {4, -1, 1};
                            // "1/3" gives {0, 2, -1}.
                            face[i] = new int[]{index(indices, 0), index(indices, 1), index(indices, 2)};
                        }
                        obj.faces.add(face);
                        break;
                }
            }
        }
        return obj;
    }

    private static float[] floats(String[] parts, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = Float.parseFloat(parts[i + 1]);
        }
        return values;
    }

    private static int index(String[] indices, int i) {
        // OBJ indices count from 1, hence the minus one; for example, "7" gives 6.
        return i < indices.length && !indices[i].isEmpty() ? Integer.parseInt(indices[i]) - 1 : -1;
    }

    public void render(Obj obj) {
        for (int[][] face : obj.faces) {
            // Each face gets its own begin/end pair; four corners draw a quad, and any other count
            // draws triangles.
            GL11.glBegin(face.length == 4 ? GL11.GL_QUADS : GL11.GL_TRIANGLES);
            for (int[] corner : face) {
                // Texture coordinate and normal are set before the vertex, because OpenGL attaches
                // the current values when glVertex is called.
                if (corner[1] >= 0) {
                    float[] uv = obj.textureCoords.get(corner[1]);
                    // Turns the OBJ's bottom-up v axis top-down; for example, a stored 0.25 is
                    // sent as 0.75.
                    GL11.glTexCoord2f(uv[0], 1 - uv[1]);
                }
                if (corner[2] >= 0) {
                    float[] normal = obj.normals.get(corner[2]);
                    GL11.glNormal3f(normal[0], normal[1], normal[2]);
                }
                float[] vertex = obj.vertices.get(corner[0]);
                GL11.glVertex3f(vertex[0], vertex[1], vertex[2]);
            }
            GL11.glEnd();
        }
    }
}
