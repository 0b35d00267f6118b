/*
 * Sets up a point-sprite particle renderer. The constructor records a start time, places the
 * centre at the origin, and sets size 5, a light grey colour and a model matrix taken from an
 * orthographic camera stack. setSize builds the GL program and caches its uniform and attribute
 * locations, and release deletes that program. Because these are GLES calls, setSize and release
 * need a current GL context, and release only has a program to delete after setSize has run.
 */
package com.hy.p.particle;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.hy.p.model.Shapes;
import com.hy.p.util.MatrixStack;
import com.hy.p.util.ShaderUtils;

import java.util.Random;

public class ParticleSystem   {

    /**
     * Each fragment is the per-particle colour and alpha multiplied by the particle texture
     * sampled at gl_PointCoord, so a point's shape comes from whatever texture is bound.
     */
    private static String FRAGMENT_SHADER =
            "precision mediump float; \n"
           + "\n"
           + "uniform sampler2D particle_texture;\n"
           + "\n"
           + "varying vec3 v_Color;\n"
           + "varying float v_alpha;\n"
           + "\n"
           + "void main()                    \n"
           + "{\n"
           + "    gl_FragColor = vec4(v_Color, v_alpha)\n"
           + "                 * texture2D(particle_texture, gl_PointCoord);\n"
           + "}";
    private int mvpLocation;
    private int positionLocation;
    private int colorLocation;
    private int alphaLocation;
    private int particleSizeLocation;
    private int programId;
    private int frameCount = 0;
    private int width, height;

    // 渲染相关
    private float[] projectionMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private float[] modelMatrix = new float[16];
    private Random random = new Random();
    private float[] mvpMatrix = new float[16];
    private float[] origin = new float[4];
    private float[] colorVector = new float[4];
    private long startTime;
    private boolean firstFrame = true;

    // 中心位置
    private Shapes.Point3F center;

    private Context context;

    private float particleSize;
    private float scaleX;
    private float scaleY;

    private int color;

    private MatrixStack camera;

    public ParticleSystem(Context context){
        this.context = context;
        // 开始时间
        startTime = System.nanoTime();

        // 粒子系统的中心，以(0,0,0)位置作为中心发射点
        center = new Shapes.Point3F(0, 0, 0);

        origin[0] = 0.0f;
        origin[1] = 0.0f;
        origin[2] = 0.0f;

        particleSize = 5.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        // 211 in every channel gives a light grey.
        color = Color.rgb(211, 211, 211);

        camera=new MatrixStack();
        camera.ortho(-1.0f,1.0f,-1.0f,1.0f,0.0f,10.0f);
        camera.setCamera(0f,0f,10.0f,0f,0f,0f,0f,1f,0f);

        // A z scale of 0 flattens depth in the camera matrix before the model matrix is read from
        // it.
        camera.scale(1f,1f,0f);

        // The model matrix is read between the push and the pop, so the stack is back in its
        // earlier state afterwards.
        camera.pushMatrix();
        setModelMatrix(camera.getModelMatrix());
        camera.popMatrix();

    }

    public void setModelMatrix(float[] modelMatrix){
        // Stores the array reference it is given, not a copy.
        this.modelMatrix=modelMatrix;
    }

    /**
     * Each call compiles and links a new program and overwrites programId and every cached
     * location.
     */
    public void setSize(int width, int height) {

        this.width = width;
        this.height = height;

        String vertexShader = null;

            vertexShader =
            "uniform mat4 uMVPMatrix;\n"
            + "//uniform float uTime;\n"
            + "\n"
            + "attribute vec3 a_Position;  \n"
            + "attribute vec3 a_Color;\n"
            + "attribute float p_ParticleSize;\n"
            + "attribute float a_alpha;\n"
            + "varying vec3 v_Color;\n"
            + "//varying float v_ElapsedTime;\n"
            + "varying float v_alpha;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    // 颜色\n"
            + "    v_Color = a_Color;\n"
            + "    v_alpha = a_alpha;\n"
            + "    gl_Position = uMVPMatrix * vec4(a_Position, 1.0);\n"
            + "    gl_PointSize = p_ParticleSize;\n"
            + "}";


        programId = ShaderUtils.createProgram(vertexShader, FRAGMENT_SHADER);

        // glGetUniformLocation and glGetAttribLocation return -1 for a name the linked program
        // does not use.
        mvpLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        positionLocation = GLES20.glGetAttribLocation(programId, "a_Position");
        colorLocation = GLES20.glGetAttribLocation(programId, "a_Color");
        alphaLocation=GLES20.glGetAttribLocation(programId, "a_alpha");
        particleSizeLocation = GLES20.glGetAttribLocation(programId, "p_ParticleSize");


    }

    public void release() {
        // Deletes whichever program the last setSize call created.
        GLES30.glDeleteProgram(programId);
    }
}
