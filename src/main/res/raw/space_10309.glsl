precision mediump float;
uniform vec2 iResolution;
uniform float iTime;
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    gl_FragColor = vec4(vec3(0.24, 0.51, 0.60), 1.0);
}
