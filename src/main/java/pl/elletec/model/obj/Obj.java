/*
 * Plain mutable container filled by OBJLoader.loadModel and read by its render; faces only hold
 * indices into the other three lists.
 */
package pl.elletec.model.obj;

import java.util.ArrayList;
import java.util.List;

/**
 * A Wavefront OBJ model. Each face corner is {vertex, texture, normal}, as 0-based indices into the
 * lists, -1 where the face gives none.
 */
public class Obj {

    public final List<float[]> vertices = new ArrayList<>();
    public final List<float[]> textureCoords = new ArrayList<>();
    public final List<float[]> normals = new ArrayList<>();
    public final List<int[][]> faces = new ArrayList<>();
}
