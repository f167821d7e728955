precision mediump float;
uniform vec2 iResolution;
uniform float iTime;
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    gl_FragColor = vec4(vec3(0.57, 0.60, 0.24) * uv.y, 1.0);
}
