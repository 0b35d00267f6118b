/*
 * Renders a water surface as a GlFilter. The vertex shader places each vertex in world space and
 * passes on its normal, tangent and texture coordinate. The fragment shader perturbs the normal
 * with scrolling normal-map samples, lights it, and blends reflected and refracted cube-map
 * colours. The superclass receives both shader sources in the constructor. onInit looks up one
 * extra uniform after the superclass setup, onPreDraw writes that uniform before each draw, and
 * onDraw defers to the superclass.
 */
package com.hy.p.shader;

import android.opengl.GLES20;

import com.hy.effect.yuv.GlFilter;

import org.libsdl.app.MVFringeTextureInfo;

/**
 * The final colour is the fresnel blend of the two cube-map samples scaled by specular + diffuse +
 * ambient. Diffuse peaks at 0.7, ambient is fixed at 0.1, and specular is the clamped
 * reflection-to-view cosine squared, so a fully lit texel facing the viewer can reach 1.8 times
 * the blended colour.
 */
public class WaterProgram extends GlFilter{

    /**
     * worldPos keeps the model-space result before the view and projection steps, so the fragment
     * shader can light in world space. Normals go through IT_ModelMatrix and tangents through
     * ModelMatrix, each cut to its upper 3x3 part, which drops translation.
     */
    private static final String vertexShaderCode =
            "uniform mat4 ModelMatrix;\n" +
            "uniform mat4 IT_ModelMatrix;\n" +
            "uniform mat4 ViewMatrix;\n" +
            "uniform mat4 ProjectMatrix;\n" +
            " \n" +
            " \n" +
            "attribute vec4 a_position;\n" +
            "attribute vec3 a_normal;\n" +
            "attribute vec3 a_tangent;\n" +
            "attribute vec2 a_texcoord;\n" +
            " \n" +
            "varying vec2 v_texcoord;\n" +
            "varying vec3 v_normal;\n" +
            "varying vec3 v_tangent;\n" +
            "varying vec3 worldPos;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = ModelMatrix * a_position;\n" +
            "    worldPos = vec3(gl_Position);\n" +
            "    gl_Position = ViewMatrix * gl_Position;\n" +
            "    gl_Position = ProjectMatrix * gl_Position;\n" +
            "    v_texcoord = a_texcoord;\n" +
            " \n" +
            "    v_normal = mat3(IT_ModelMatrix) * a_normal;\n" +
            "    v_tangent = mat3(ModelMatrix) * a_tangent;\n" +
            "}\n";

    /**
     * getRgbByYuv shifts y down by 0.0625, scales it by 1.164 and centres u and v on 0.5; for
     * y=0.0625 and u=v=0.5 every channel comes out 0. Normal-map texels are remapped with 2n-1, so
     * 0.5 becomes 0. The small-wave texel is mixed toward (0,0,1) by noise, which is at most 0.3,
     * before the remap. Fresnel is 0.4+0.6*(1-cos)^6: looking straight along the normal (cos 1)
     * gives 0.4, mostly refracted colour, and a grazing view (cos 0) gives 1.0, fully reflected
     * colour.
     */
    private static final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform sampler2D tex_y;" +
                    "uniform sampler2D tex_u;" +
                    "uniform sampler2D tex_v;" +
                    "uniform sampler2D T_Water_N;\n" +
                    "uniform sampler2D T_Perlin_Noise_M;\n" +
                    "uniform samplerCube cubeMap;\n" +
                    "uniform vec3 cameraPos;\n" +
                    "uniform vec3 LightLocation;\n" +
                    "uniform float totalTime;\n" +
                    " \n" +
                    "varying vec3 v_normal;\n" +
                    "varying vec2 v_texcoord;\n" +
                    "varying vec3 v_tangent;\n" +
                    "varying vec3 worldPos;\n" +
                    "void getRgbByYuv(in float y, in float u, in float v, inout float r, inout float g, inout float b){  \n" +
                    "    //\n" +
                    "    y = 1.164*(y - 0.0625);\n" +
                    "    u = u - 0.5;\n" +
                    "    v = v - 0.5;\n" +
                    "    //\n" +
                    "    r = y + 1.596023559570*v;\n" +
                    "    g = y - 0.3917694091796875*u - 0.8129730224609375*v;\n" +
                    "    b = y + 2.017227172851563*u;\n" +
                    "}" +
                    "vec4 yuvToVec4(vec2 uv,float alpha){\n"+
                    "    float r,g,b,y,u,v;\n" +
                    "    y = texture2D(tex_y, uv).r;\n" +
                    "    u = texture2D(tex_u, uv).r;\n" +
                    "    v = texture2D(tex_v, uv).r;\n" +
                    "    getRgbByYuv(y, u, v, r, g, b);\n" +
                    "    return vec4(r,g,b, alpha); }\n" +
                    " \n" +
                    "vec2 CalTexcoord(vec2 uv, vec2 scale, vec2 panner)\n" +
                    "{\n" +
                    "    return uv * scale + panner;\n" +
                    "}\n" +
                    " \n" +
                    "vec3 UnpackNormal(vec3 normal)\n" +
                    "{\n" +
                    "    vec3 N = normalize(v_normal);\n" +
                    "    vec3 T = normalize(v_tangent - dot(N, v_tangent) * N);\n" +
                    "    vec3 B = cross(N, T);\n" +
                    "    mat3 TBN = mat3(T,B,N);\n" +
                    "    return normalize(TBN * normal);\n" +
                    "}\n" +
                    " \n" +
                    "vec3 BlendAngleCorrectedNormals(vec3 baseNormal, vec3 additionalNormal)\n" +
                    "{\n" +
                    "    baseNormal.b += 1.0;\n" +
                    "    additionalNormal *= vec3(-1, -1, 1);\n" +
                    "    vec3 normal =  dot(baseNormal, additionalNormal) * baseNormal - baseNormal.b * additionalNormal;\n" +
                    "    return normalize(normal);\n" +
                    "}\n" +
                    " \n" +
                    "vec3 GetBaseNormal()\n" +
                    "{\n" +
                    "    vec2 texcoord = CalTexcoord(v_texcoord,vec2(0.05, 0.08),totalTime * vec2(-0.03, -0.02));\n" +
                    "    vec3 normal = vec3(texture2D(T_Water_N, texcoord));\n" +
                    "    normal = normalize(2.0 * normal - 1.0);\n" +
                    "    return normal;\n" +
                    "}\n" +
                    "vec3 GetAdditionNormal()\n" +
                    "{\n" +
                    "    float time = sin(worldPos.x / 150.0 + 0.4 * totalTime);\n" +
                    "    vec2 texcoord = CalTexcoord(v_texcoord,vec2(0.18, 0.15),time * vec2(-0.06,-0.04));\n" +
                    "    vec3 normal = vec3(texture2D(T_Water_N, texcoord));\n" +
                    "    normal = normalize(2.0 * normal - 1.0);\n" +
                    "    return normal;\n" +
                    "}\n" +
                    "float GetNoiseAlpha()\n" +
                    "{\n" +
                    "    vec2 texcoord = 0.05 * v_texcoord;\n" +
                    "    vec4 noiseTex = texture2D(T_Perlin_Noise_M, texcoord);\n" +
                    "    float alpha = noiseTex.r;\n" +
                    "    return alpha * 0.3;\n" +
                    "}\n" +
                    "vec3 GetSmallWaveNormal(float noise)\n" +
                    "{\n" +
                    "    vec2 texcoord = CalTexcoord(v_texcoord,vec2(0.75, 0.75),totalTime * vec2(-0.07, -0.07));\n" +
                    "    vec3 normal = vec3(texture2D(T_Water_N, texcoord));\n" +
                    "    normal = (1.0 - noise) * normal + noise * vec3(0, 0, 1);\n" +
                    "    normal = normalize(2.0 * normal - 1.0);\n" +
                    "    return normal;\n" +
                    "}\n" +
                    "void main()\n" +
                    "{\n" +
                    "    vec3 ViewDir = normalize(cameraPos - worldPos);\n" +
                    "    vec3 lightDir = normalize(LightLocation - worldPos);\n" +
                    " \n" +
                    "    float noise = GetNoiseAlpha();\n" +
                    "    vec3 baseNormal = GetBaseNormal();\n" +
                    "    vec3 addNormal = GetAdditionNormal();\n" +
                    "    vec3 largeWaveNormal = BlendAngleCorrectedNormals(baseNormal, addNormal);\n" +
                    "    vec3 smallWaveNormal = GetSmallWaveNormal(noise);\n" +
                    "    vec3 normal = BlendAngleCorrectedNormals(largeWaveNormal, smallWaveNormal);\n" +
                    "    normal = UnpackNormal(normal);\n" +
                    "    float diffuse = 0.7 * clamp(dot(normal, lightDir), 0.0, 1.0);\n" +
                    "    float ambient = 0.1;\n" +
                    "    vec3 reflectDir = normalize(reflect(-lightDir,normal));\n" +
                    "    float specular = pow(clamp(dot(reflectDir,ViewDir),0.0,1.0),2.0);\n" +
                    "    vec3 R = reflect(-ViewDir,normal);\n" +
                    "    vec4 reflectedColor = textureCube(cubeMap, R);\n" +
                    "    vec3 T = refract(-ViewDir, normal, 0.9);\n" +
                    "    vec4 refractedColor = textureCube(cubeMap, T);\n" +
                    "    float fresnel = 0.4 + 0.6 * pow(1.0 - dot(ViewDir, normal), 6.0);\n" +
                    "    gl_FragColor = (mix(refractedColor, reflectedColor, fresnel) );\n" +
                    "    gl_FragColor = gl_FragColor *( specular + diffuse + ambient);\n" +
                    "}\n";

    /**
     * Filled in onInit; it holds -1 if the linked program has no uniform of that name.
     */
    private int firstWidthOffsetLocation;

    public WaterProgram() {
        super(vertexShaderCode, fragmentShaderCode);
    }

    /**
     * super.onInit runs first so that getProgram() returns the program set up by the superclass,
     * which the lookup needs.
     */
    @Override
    public void onInit() {
        super.onInit();
        firstWidthOffsetLocation =  GLES20.glGetUniformLocation(getProgram(), "firstWidthOffset");

    }

    /**
     * Runs after the superclass's own pre-draw setup and writes 0.4 to the firstWidthOffset
     * location on every draw.
     */
    @Override
    public void onPreDraw() {
        super.onPreDraw();
        setFloat(firstWidthOffsetLocation, 0.4F);

    }
    /**
     * Adds nothing and passes the texture info straight to the superclass draw.
     */
    @Override
    public void onDraw(MVFringeTextureInfo textureInfo) {
        super.onDraw(textureInfo);
    }
}
